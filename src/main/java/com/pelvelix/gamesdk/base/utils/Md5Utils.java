/*
 * Computes MD5 digests as 32-character lower-case hex strings, either of a string's bytes or of a
 * file's contents read in chunks. md5 and getFileMD5 format the digest inline and return an empty
 * string when they catch a failure. getFileMd5 returns null on failure and formats through
 * bytesToHexString.
 */
package com.pelvelix.gamesdk.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * M.D5加密
 */

public class Md5Utils {
    /**
     * text.getBytes() uses the platform default charset, so non-ASCII input hashes according to
     * that charset. A null text throws NullPointerException out of the method, because only
     * NoSuchAlgorithmException is caught.
     */
    public static String md5(String text) {
				/*MD5的算法在RFC1321 中定义
         *在RFC 1321中，给出了Test suite用来检验你的实现是否正确：
         *MD5 ("") = d41d8cd98f00b204e9800998ecf8427e
         *MD5 ("a") = 0cc175b9c0f1b6a831c399e269772661
         *MD5 ("abc") = 900150983cd24fb0d6963f7d28e17f72
         *MD5 ("message digest") = f96b697d7cb7938d525a2f31aaf161d0
         *MD5 ("abcdefghijklmnopqrstuvwxyz") = c3fcd3d76192e4007dfb496cca67e13b
         */
        StringBuilder sb = new StringBuilder();
        try {
            //拿到一个MD5转换器(如果想要SHA1参数换成”SHA1”)
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            //输入的字符串转换成字节数组
            byte[] inputByteArray = text.getBytes();
            //inputByteArray是输入字符串转换得到的字节数组
            messageDigest.update(inputByteArray);
            //转换并返回结果，也是字节数组，包含16个元素
            byte[] resultByteArray = messageDigest.digest();
            //字符数组转换成字符串返回
            for (byte b : resultByteArray) {
                // Masking with 0xff turns the signed byte into 0 to 255 before hex conversion, and
                // one-digit results get a leading 0; e.g. byte -15 becomes 241 and "f1", while
                // byte 7 becomes "07".
                int number = b & 0xff;
                String hex = Integer.toHexString(number);
                if (hex.length() == 1) {
                    sb.append("0" + hex);
                } else {
                    sb.append(hex);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 获取文件的MD5值
     */
    public static String getFileMD5(String filepath) {
        StringBuilder sb = new StringBuilder();
        // Hashes the file in 10 KB chunks, feeding only the len bytes actually read. Any open,
        // algorithm or read failure is printed and yields an empty string, because hex digits are
        // appended only after the whole file has been digested.
        try (FileInputStream fis = new FileInputStream(new File(filepath))) {
            MessageDigest md = MessageDigest.getInstance("md5");
            byte[] bytes = new byte[1024 * 10];
            int len = 0;
            while ((len = fis.read(bytes)) != -1) {
                md.update(bytes, 0, len);
            }
            byte[] digest = md.digest();
            for (byte b : digest) {
                String tmp = Integer.toHexString(b & 0xff);
                if (tmp.length() == 1) {
                    sb.append("0" + tmp);
                } else {
                    sb.append(tmp);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    /**
     * 获取文件md5
     */
    public static String getFileMd5(File file) {
        // A path that is missing or a directory returns null before any stream is opened; a null
        // file throws NullPointerException here.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        byte buffer[] = new byte[1024];
        int len;
        try (FileInputStream in = new FileInputStream(file)) {
            digest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            // Any failure returns null rather than a digest of the bytes read so far.
            e.printStackTrace();
            return null;
        }
        return bytesToHexString(digest.digest());
    }

    /**
     * 把byte[]数组转换成16进制字符串表示形式
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input returns null. Each byte is masked to 0 to 255 and padded to two
        // lower-case digits, so a 16-byte digest gives 32 characters.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


}
