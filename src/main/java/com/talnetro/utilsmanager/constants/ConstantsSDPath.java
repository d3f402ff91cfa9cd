package com.talnetro.utilsmanager.constants;

/**
 * 应用在外部存储中的目录，均以分隔符结尾；启动时（DoInFirstOpenApp 等）填入，之前为 ""
 */
public class ConstantsSDPath {
    /** 图片目录 */
    public static String APP_IMAGE_SD_PATH = "";
    /** 缓存目录 */
    public static String APP_CACHE_SD_PATH = "";
    /** 文件（下载）目录 */
    public static String APP_FILE_SD_PATH = "";
    /** 分享用图片的完整路径 */
    public static String APP_SHARE_IMAGE_NAME = "";
}
