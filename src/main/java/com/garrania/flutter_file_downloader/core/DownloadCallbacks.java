package com.garrania.flutter_file_downloader.core;

/**
 * Base class whose hooks do nothing by default; override only the ones needed.
 */
public class DownloadCallbacks {

    public long id;

    /**
     * called when the download id is received
     */
    public void onIDReceived(final long id){
        // Overrides should call super so id stays set.
        this.id = id;
    }

    /**
     * called when downloding file end
     * @param path str
     */
    public void onDownloadCompleted(final String path){}


    /**
     * called when download error
     * @param errorMessage messgae
     */
    public void onDownloadError(final String errorMessage){}


    /**
     * called when download is in process
     * @param progress double
     */
    public void onProgress(final double progress){}


    public void onProgress(final String name, final double progress){}

}
