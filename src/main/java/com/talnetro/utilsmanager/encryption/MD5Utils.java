/*
 * Computes MD5 digests of strings, files and streams as lowercase hex text through one lazily
 * created singleton. Every path funnels into getStreamHash, which reuses the single shared
 * MessageDigest. Any failure is printed and reported as a null result.
 */
package com.talnetro.utilsmanager.encryption;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * Shared by every hash call, so use of it is serialized by getStreamHash being synchronized.
     */
    private static MessageDigest md5 = null;
    private static MD5Utils instance;

    /*
     * to help convert byte to hex
     */
    private char hexChar[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    private MD5Utils() {
    }

    /**
     * The instance is assigned before the digest is fetched, and once instance is set later calls
     * skip this block.
     */
    public static synchronized MD5Utils getInstance() {
        if (null == instance) {
            try {
                instance = new MD5Utils();
                md5 = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public String getStringHash(String msg) {
        String result = null;
        try {
            // getBytes() uses the platform default charset, so the hash depends on it; a null msg
            // throws inside the try and the method returns null.
            ByteArrayInputStream bais = new ByteArrayInputStream(msg.getBytes());
            result=getStreamHash(bais);
            bais.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    public String getFileHash(File f) {
        String result = null;
        try {
            // A missing or unreadable file throws here and yields null.
            FileInputStream fin = new FileInputStream(f);
            result=getStreamHash(fin);
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the stream in 1024-byte chunks and closes it; the digest is reset first so an earlier
     * call cannot leak into this one.
     */
    public synchronized String getStreamHash(InputStream inpuStream) {
        byte[] buffer = new byte[1024];
        String result=null;
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(inpuStream);
            int len = 0;
            md5.reset();
            while ((len = bis.read(buffer)) > 0) {
                md5.update(buffer, 0, len);
            }
            bis.close();
            // MD5 gives 16 bytes, which become 32 hex characters.
            result=toHexString(md5.digest());

        } catch (Exception e) {
            if(bis!=null)try {
                bis.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            e.printStackTrace();
        }

        return result;
    }





    /**
     * convert a byte array to a hex string
     */
    private String toHexString(byte[] bs) {
        // Each byte becomes two hex digits; masking avoids sign extension, e.g. byte 0xA7 (-89):
        // (0xA7&0xf0)>>>4 = 10 gives 'a', 0xA7&0xf = 7 gives '7', so "a7".
        StringBuilder sb=new StringBuilder(bs.length*2);
        for (byte b : bs) {
            sb.append(hexChar[(b&0xf0)>>>4]);
            sb.append(hexChar[b&0xf]);
        }
        return sb.toString();
    }
}
