/*
 * Computes a digest fingerprint of the running app's own signing certificate and compares it with
 * a fingerprint stored in the class. check() drives the flow by calling
 * getCertificateSHA1Fingerprint(). That method reads the signers from the package manager,
 * rebuilds the first one as an X.509 certificate, digests its encoded form with the algorithm
 * named by type, and formats the bytes through byte2HexFormatted. The type given to the
 * constructor both picks the MessageDigest algorithm and decides which stored value check()
 * compares against.
 */
package com.zenrotor.mall.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignCheckUtils {

    private static final String TAG = "sign";
    private Context context = null;
    private String cer = null;
    /**
     * The expected value must be in the exact form byte2HexFormatted emits: uppercase two-digit
     * hex pairs separated by colons. A lowercase or colon-free string would never match.
     */
    private String sha1RealCer = "8E:C3:6C:34:04:A3:92:DB:64:B2:DB:31:DC:CC:0E:E2:55:0E:9A:82";
    private String md5RealCer = "签名MD5";
    /**
     * The constructor replaces this. It must be a name MessageDigest accepts, and check() can only
     * pass when it is exactly "SHA1" or "MD5".
     */
    private String type = "SHA1";


    public SignCheckUtils(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Whatever the method name says, the digest algorithm is the one held in type. Every exception
     * is printed and swallowed, leaving the result as the empty string, which fails the equality
     * test in check().
     */
    public String getCertificateSHA1Fingerprint() {
        //获取包管理器
        PackageManager pm = context.getPackageManager();

        //获取当前要获取 SHA1 值的包名，也可以用其他的包名，但需要注意，
        //在用其他包名的前提是，此方法传递的参数 Context 应该是对应包的上下文。
        String packageName = context.getPackageName();


        //获取签名证书
        String sign = "";

        try {
            Signature[] signatures;
            //0 sdk28以上签名适配
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = packageInfo.signingInfo;
                signatures = signingInfo.getApkContentsSigners();
            } else {
                PackageInfo sign60 = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                signatures = sign60.signatures;
            }
            //1. 拿到多签名文件后进行需从中提取出一个来
            Signature sign2 = signatures[0];
            //2. 转化为字节数组
            byte[] certificate = sign2.toByteArray();
            //3. 将字节数组转换为一个证书对象，创建一个 InputStream
            InputStream input = new ByteArrayInputStream(certificate);
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            //4. 获取 SHA1 字节数组
            byte[] publicKey = MessageDigest.getInstance(type).digest(c.getEncoded());
            sign = byte2HexFormatted(publicKey);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sign.trim();
    }

    /**
     * 格式化
     *
     * @param arr
     * @return
     */
    private String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // Integer.toHexString widens the byte with sign extension, so byte -1 becomes
            // "ffffffff" and only its last two characters are kept, while byte 10 becomes "a" and
            // is padded to "0a". For example, {0x0A, (byte) 0xFF} yields "0A:FF".
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            if (i < (arr.length - 1)) str.append(':');
        }
        return str.toString();
    }


    public boolean check() {
        boolean valid = false;
        if (sha1RealCer != null || md5RealCer != null) {
            cer = getCertificateSHA1Fingerprint();//获取签名证书的 SHA1 值
            // The comparison uses String.equals on the trimmed fingerprint, so case and colon
            // placement must match exactly. Any type other than "SHA1" or "MD5" leaves valid
            // false.
            if (android.text.TextUtils.equals(type, "SHA1") && cer.equals(sha1RealCer)) {
                valid = true;//应用签名没有被修改，是原应用
            } else if (android.text.TextUtils.equals(type, "MD5") && cer.equals(md5RealCer)) {
                valid = true;//应用签名没有被修改，是原应用
            }

        }
        return valid;
    }


}
