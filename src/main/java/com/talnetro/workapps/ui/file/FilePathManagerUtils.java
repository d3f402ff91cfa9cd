/*
 * Builds per-user, per-organization folder paths under the app's external downloads directory and
 * creates the folders when they are missing. Owner-type enum names map to four Chinese folder
 * names; any other name is used unchanged. getSdUrl refreshes the shared base in
 * ConstantsSDPath.APP_FILE_SD_PATH, and isInsideBase rejects built paths whose canonical form
 * falls outside that base.
 */
package com.talnetro.workapps.ui.file;

import android.os.Environment;
import android.text.TextUtils;

import com.talnetro.utilsmanager.constants.ConstantsSDPath;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.enumerate.team.FileOwnerTypeEnum;
import com.talnetro.workapps.handledao.UserInfoDaoHelper;
import com.talnetro.workapps.utils.ParseCompanyToken;

import java.io.File;
import java.io.IOException;

/**
 * 文件路径创建及管理工具类
 */
public class FilePathManagerUtils {

    /**
     * Returns a folder path ending in a separator, or throws IllegalArgumentException when
     * targetId or childName, for example one made of enough ../ parts to climb above base, leads
     * outside base.
     */
    public static String getPath(String fileType,long targetId,String childName){
        String userId= UserInfoDaoHelper.getInstance().queryUserId();//当前登录用户ID
        String oid= ParseCompanyToken.getOid();
        if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_ENTERPRISE.name(),fileType)){
            fileType="会话";
        }else if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_CHANNEL.name(),fileType)){
            fileType="团队工作站";
        }else if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_CS.name(),fileType)){
            fileType="客服工作站";
        }else if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_PTOTO.name(),fileType)){
            fileType="相册";
        }
        String base = getSdUrl();
         String path = base+userId+File.separator+"File"+File.separator+oid+File.separator+fileType+File.separator+targetId+File.separator+childName+File.separator;
        if (!isInsideBase(base, path)){
            throw new IllegalArgumentException("Invalid file path");
        }
        File file=new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
        return path;
    }

    /**
     * Uses APP_FILE_SD_PATH without calling getSdUrl, so its base is whatever getSdUrl last
     * stored; codes 1 to 4 pick the folder, and any other code leaves fileType empty.
     */
    public static String getPath(int type,long targetId){
        String userId= UserInfoDaoHelper.getInstance().queryUserId();//当前登录用户ID
        String oid= ParseCompanyToken.getOid();
        String fileType="";
        switch (type){
            case 1:
                fileType="会话";
                break;
            case 2:
                fileType="团队工作站";
                break;
            case 3:
                fileType="客服工作站";
                break;
            case 4:
                fileType="相册";
                break;
            default:
                fileType="";
                break;
        }
        String path ;
        // A targetId of zero or less stops at the organization folder and leaves out the type and
        // target folders.
        if (targetId>0){
            path= ConstantsSDPath.APP_FILE_SD_PATH+userId+File.separator+"File"+File.separator+oid+File.separator+fileType+File.separator+targetId+File.separator;
        }else {
            path=ConstantsSDPath.APP_FILE_SD_PATH+userId+File.separator+"File"+File.separator+oid+File.separator;
        }
        File file=new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
        return path;
    }

    /**
     * Creates only the parent folder, not the file, and returns the full file path; when targetId
     * is zero or less, fileType and childName are ignored.
     */
    public static String getFinalPath(String fileType,long targetId,String childName,String fileName){
        String userId= UserInfoDaoHelper.getInstance().queryUserId();//当前登录用户ID
        String oid= ParseCompanyToken.getOid();
        if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_ENTERPRISE.name(),fileType)){
            fileType="会话";
        }else if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_CHANNEL.name(),fileType)){
            fileType="团队工作站";
        }else if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_CS.name(),fileType)){
            fileType="客服工作站";
        }else if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_PTOTO.name(),fileType)){
            fileType="相册";
        }
        String path ;
        String base = getSdUrl();
        if (targetId>0){
            path= base+userId+File.separator+"File"+File.separator+oid+File.separator+fileType+File.separator+targetId+File.separator+childName;
        }else {
            path=base+userId+File.separator+"File"+File.separator+oid+File.separator;
        }
        String finalPath = path+File.separator+fileName;
        // Both paths are checked so that neither the folder part nor a fileName such as ../x can
        // leave base.
        if (!isInsideBase(base, path) || !isInsideBase(base, finalPath)){
            throw new IllegalArgumentException("Invalid file path");
        }
        File file=new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
        return finalPath;
    }

    /**
     * Only checks for an existing file and creates nothing; fileFrom picks the section folder and
     * fileType is a subfolder beneath targetId.
     */
    public static boolean isFileExit(String fileType,String fileName,String fileFrom,long targetId){
        String userId= UserInfoDaoHelper.getInstance().queryUserId();//当前登录用户ID
        String oid= ParseCompanyToken.getOid();
        if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_ENTERPRISE.name(),fileFrom)){
            fileFrom="会话";
        }else if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_CHANNEL.name(),fileFrom)){
            fileFrom="团队工作站";
        }else if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_CS.name(),fileFrom)){
            fileFrom="客服工作站";
        }else if (TextUtils.equals(FileOwnerTypeEnum.FILE_TYPE_PTOTO.name(),fileFrom)){
            fileFrom="相册";
        }
        String path;
        String base = getSdUrl();
        // Only -1 selects the "普通文件" folder, so a targetId of 0 still takes the first branch,
        // unlike the greater-than-zero test in getFinalPath.
        if (targetId!=-1){
            path= base+userId+File.separator+"File"+File.separator+oid+File.separator+fileFrom+File.separator+targetId+File.separator+fileType+File.separator+fileName;
        }else {
            path=base+userId+File.separator+"File"+File.separator+oid+File.separator+"普通文件"+File.separator+fileName;
        }
        // An escaping path reports false here instead of throwing.
        if (!isInsideBase(base, path)){
            return false;
        }
        File file = new File(path);
        if (file.exists()){
            return true;
        }
        return false;
    }

    public static String getUplaodTempPath(){
        String path=getSdUrl()+"uploadtemp"+File.separator;
        File file=new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
        return path;
    }

    public static String getDownloadTempPath(){
        String path=getSdUrl()+"downloadtemp"+File.separator;
        File file=new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
        return path;
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable; the previously stored
     * base is then returned unchanged, and otherwise each call overwrites the shared static.
     */
    public static String getSdUrl(){
        File file = BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (file!=null){
            ConstantsSDPath.APP_FILE_SD_PATH = file.getAbsolutePath()+File.separator;
        }
        if (file!=null && !file.exists()){
            file.mkdirs();
        }
        return ConstantsSDPath.APP_FILE_SD_PATH;
    }

    /**
     * Canonical paths resolve . and .. segments and symbolic links; for a base of /a/Download,
     * /a/Download2/x fails because the prefix must include the separator, and an IOException also
     * counts as outside.
     */
    private static boolean isInsideBase(String base, String path){
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
