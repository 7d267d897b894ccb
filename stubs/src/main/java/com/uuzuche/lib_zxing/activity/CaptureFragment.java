// Stand-in for lib_zxing's CaptureFragment, the camera view that decodes codes. There is no camera
// scanner here: once its view is up it tells the CameraInitCallBack that no camera could be
// opened when the device reports none, and it decodes nothing, so its AnalyzeCallback is kept
// but never called.
package com.uuzuche.lib_zxing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    private CameraInitCallBack callBack;
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callBack != null) {
            // Reports success whenever any camera exists, without opening one; lib_zxing reports
            // after trying to open the camera.
            callBack.callBack(Camera.getNumberOfCameras() > 0 ? null : new RuntimeException("no camera found"));
        }
    }

    public interface CameraInitCallBack {
        /** e is null when the camera opened. */
        void callBack(Exception e);
    }
}
