/*
 * Wraps one SharedPreferences file with typed getters and setters for the token, user id, login
 * type, notification and do-not-disturb settings, consent and album-permission flags. By default
 * the file is private and named by SP_NAME. The constructor opens the file and a single Editor.
 * Most setters put one value on that shared editor and commit it at once, and each getter reads
 * with a fixed default. Two maps are kept as JSON text: entered teams map a name to a long, and
 * saved accounts map a name to a password. Passwords pass through encryptPassword and
 * decryptPassword under an AES key that accountKey reads from, or first writes to, accountKeyFile.
 */
package com.talnetro.utilsmanager.sharepreference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;
import android.util.Base64;

import com.talnetro.utilsmanager.log.MLog;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要用于 .xml 存取偏好设置，操作 SharedPreferences
 *
 */
@SuppressLint("CommitPrefEdits")
public class OperateSharedPreferences {
	
	/**
	 * Opened once in the constructor and read by every getter.
	 */
	private SharedPreferences sharedPreferences = null;
	
	/**
	 * One editor is reused by the setters. Each setter calls commit right after its put, so the
	 * value is written to disk before the setter returns.
	 */
	private SharedPreferences.Editor editor = null;

	/**
	 * The AES key for the remembered passwords, made on first use and kept in the app's private
	 * no-backup folder, so it leaves the device with neither a backup nor the preference file.
	 */
	private File accountKeyFile = null;
	
	/**
	 * Default file name used by the one-argument constructor.
	 */
	private static final String SP_NAME = "insurance.shared";
	private static final String SP_TOKEN = "TOKEN";
	private static final String SP_USER_ID = "USER_ID";
	private static final String SP_APP_OPEN_TIME = "APP_OPEN_TIME";

	private static final String SP_IS_FIRST_SELECT_SCOPE = "IS_FIRST_SELECT_SCOPE";
	private static final String SP_ALBUM_IS_FIRST_SCOPE = "ALBUM_IS_FIRST_SCOPE";

	//登录类型
	private static final String SP_LOGIN_TYPE = "LAST_LOGIN_TYPE";
	private static final String SP_INDUSTRY_DATE = "GET_INDUSTRY_DATE";
	//接收消息是否有声音 : 默认有声音
	private static final String SP_OPEN_VOICE = "OPEN_VOICE";
	//接收消息是否有震动 : 默认无震动
	private static final String SP_OPEN_SHAKE = "OPEN_SHAKE";
	//是否显示消息详情 : 默认不显示消息详情
	private static final String SP_SHOW_DETAIL = "SHOW_DETAIL";
	//系统是否开启通知 : 默认不开启
	private static final String SP_OPEN_NOTIFICATION = "OPEN_NOTIFICATION";
	//是否是新设备 : 默认是
	private static final String SP_NEW_DEVICE = "NEW_DEVICE";
	//是否开启免打扰模式
	private static final String SP_NO_DISTURB = "NO_DISTURB";
	//免打扰开始时间
	private static final String SP_NO_DISTURB_START = "NO_DISTURB_START";
	//免打扰结束时间
	private static final String SP_NO_DISTURB_END = "NO_DISTURB_END";

	private static final String SP_CHAT_OPEN_STATE = "SHARED_PREFERENCE_CHAT_OPEN_STATE";
	private static final String SP_VOICE_MSG_SPEAK = "SHARED_PREFERENCE_VOICE_MSG_SPEAKE";
	private static final String SP_ENTERED_TEAM = "SAVE_ENTERED_TEAM";
    private static final String SP_SAVE_ACCOUNT = "SAVE_ACCOUNT";
    private static final String SP_HAVE_AGREE_PROTOCOL = "SHARED_PREFERENCE_HAVE_AGREE_PROTOCOL";

	/**
	 * name and mode go straight to Context.getSharedPreferences, so two instances with the same
	 * name share one file.
	 */
	public OperateSharedPreferences(Context context, String name, int mode) {
		// If context is null, the fields stay null and every later getter or setter throws
		// NullPointerException.
		if(context != null) {
			sharedPreferences = context.getSharedPreferences(name, mode);
			editor = sharedPreferences.edit();
			// The key file sits beside the preferences, not inside them, so clearing the
			// preference keys does not remove the key.
			accountKeyFile = new File(context.getNoBackupFilesDir(), "account.key");
		}
	}

	public OperateSharedPreferences(Context context) {
		this(context, SP_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 获得应用打开的次数
	 * @return
	 */
	public int getActivityOpenCount() {
		// Returns 0 when no count has been stored.
		return sharedPreferences.getInt(SP_APP_OPEN_TIME, 0);
	}

	/**
	 * 获得令牌
	 * @return
	 */
	public String getToken() {
		// Returns null, not "", when no token is stored.
		return sharedPreferences.getString(SP_TOKEN, null);
	}

	/**
	 * 获取user id，string类型，用户唯一
	 *
	 * @return user id
	 */
	public String getUserId() {
		return sharedPreferences.getString(SP_USER_ID, "");
	}

	/**
	 * 设置用户id，string类型，用户唯一
	 * @param user_id
	 */
	public void setUserId(String user_id) {
		// A null id is stored as "", so with getString's default of "" the getter never returns
		// null.
		if(user_id == null) user_id = "";
		editor.putString(SP_USER_ID, user_id);
		editor.commit();
	}

	/**
	 * 获取是否是新设备
	 *
	 * @return true:新设备 false:旧设备
	 */
	public boolean isNewDevice() {
		// Defaults to true until setIsNewDevice(false) has been committed.
		return sharedPreferences.getBoolean(SP_NEW_DEVICE, true);
	}

	/**
	 * 设置是否是新设备
	 * @param isNewDevice
	 */
	public void setIsNewDevice(boolean isNewDevice) {
		editor.putBoolean(SP_NEW_DEVICE, isNewDevice);
		editor.commit();
	}

	/**
	 * app是否开启通知
	 * @return true：开启 false：没有开启
	 */
	public boolean getIsOpenNotification() {
		return sharedPreferences.getBoolean(SP_OPEN_NOTIFICATION, false);
	}

	/**
	 * 设置是否打开通知
	 * @param isOpenNotification app是否开启通知
	 */
	public void setIsOpenNotification(boolean isOpenNotification) {
		editor.putBoolean(SP_OPEN_NOTIFICATION, isOpenNotification);
		editor.commit();
	}

	/**
	 * 消息通知是否有声音
	 * @return
	 */
	public boolean getIsOpenNotificationVoice() {
		return sharedPreferences.getBoolean(SP_OPEN_VOICE, true);
	}

	/**
	 * 设置消息通知是否有声音
	 * @param isOpenVoice
	 */
	public void setIsOpenNotificationVoice(boolean isOpenVoice) {
		editor.putBoolean(SP_OPEN_VOICE, isOpenVoice);
		editor.commit();
	}

	/**
	 * 消息通知是否震动
	 * @return
	 */
	public boolean getIsOpenNotificationShake() {
		return sharedPreferences.getBoolean(SP_OPEN_SHAKE, false);
	}

	/**
	 * 设置消息通知是否震动
	 * @param isOpenShake
	 */
	public void setIsOpenNotificationShake(boolean isOpenShake) {
		editor.putBoolean(SP_OPEN_SHAKE, isOpenShake);
		editor.commit();
	}

	/**
	 * 收到消息是否显示消息详情
	 * @return
	 */
	public boolean getIsShowNotificationDetail() {
		return sharedPreferences.getBoolean(SP_SHOW_DETAIL, false);
	}

	/**
	 * 设置是否在通知标题栏显示消息详情
	 * @param isShow true：显示详情 false：不显示
	 */
	public void setIsShowNotificationDetail(boolean isShow) {
		editor.putBoolean(SP_SHOW_DETAIL, isShow);
		editor.commit();
	}

	/**
	 * 是否开启免打扰模式
	 * @return
	 */
	public boolean getIsNoDisturb() {
		return sharedPreferences.getBoolean(SP_NO_DISTURB, false);
	}

	/**
	 * 设置是否开启免打扰模式
	 * @param isNoDisturb true：开启 false：不开启
	 */
	public void setIsNoDisturb(boolean isNoDisturb) {
		editor.putBoolean(SP_NO_DISTURB, isNoDisturb);
		editor.commit();
	}

	/**
	 * 设置免打扰模式开始时间
	 * @param startTime
	 */
	public void setNoDisturbStartTime(String startTime) {
		// A null time is stored as "" so the getter's result stays non-null. The end time setter
		// below does the same.
		if(startTime == null) startTime = "";
		editor.putString(SP_NO_DISTURB_START, startTime);
		editor.commit();
	}

	/**
	 * 获取免打扰模式开始时间
	 * @return
	 */
	public String getNoDisturbStartTime() {
		return sharedPreferences.getString(SP_NO_DISTURB_START, "");
	}

	/**
	 * 设置免打扰模式结束时间
	 * @param endTime
	 */
	public void  setNoDisturbEndTime(String endTime) {
		if(endTime == null) endTime = "";
		editor.putString(SP_NO_DISTURB_END, endTime);
		editor.commit();
	}

	/**
	 * 获取免打扰模式结束时间
	 * @return
	 */
	public String getNoDisturbEndTime() {
		return sharedPreferences.getString(SP_NO_DISTURB_END, "");
	}

	/**
	 * 设置xchat聊天界面开启状态
	 */
	public void setXChatOpenState(boolean bOpen) {
		editor.putBoolean(SP_CHAT_OPEN_STATE, bOpen);
		editor.commit();
	}

	/**
	 * 获取所有已进过的团队工作站
	 * @return
	 */
    public Map<String, Long> getTeamsId() {
        // Returns an empty map when nothing has been stored.
        Map<String, Long> value = new ArrayMap<String, Long>();
        // The default "" is not a valid JSON array, so the constructor below throws, the exception
        // is logged, and an empty map is returned.
        String saveTeamInfo = sharedPreferences.getString(SP_ENTERED_TEAM, "");
        try {
            // The stored form is an array of objects, such as [{"teamA":12,"teamB":34}]. Keys from
            // all objects go into one map, and a later duplicate key overwrites an earlier one.
            JSONArray array = new JSONArray(saveTeamInfo);
            for (int i=0; i<array.length(); i++){
                JSONObject obj = array.getJSONObject(i);
                JSONArray names = obj.names();
                if(names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        // getLong throws if a value is not a number. That stops the loop, but the
                        // entries already read are kept.
                        value.put(name, obj.getLong(name));
                    }
                }
            }
        } catch (JSONException e) {
            MLog.i("获取进入过的团队工作站集合", e.toString());
        }
        return value;
    }

    /**
     * 保存进入过的团队工作站
     * @param teamInfo
     */
    public void saveTeamsId(Map<String, Long> teamInfo) {
        JSONArray array = new JSONArray();
        Iterator<Map.Entry<String, Long>> iter = teamInfo.entrySet().iterator();
        // Every entry goes into one object, so {a=1, b=2} is stored as [{"a":1,"b":2}].
        JSONObject obj = new JSONObject();
        while (iter.hasNext()) {
            Map.Entry<String, Long> entry = iter.next();
            try {
                // An entry that put rejects is logged and skipped, and the remaining entries are
                // still saved.
                obj.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                MLog.i("保存进入过的团队工作站集合", e.toString());
            }
        }
        array.put(obj);
        // Replaces the whole stored list; nothing is merged with earlier saves.
        editor.putString(SP_ENTERED_TEAM, array.toString());
        editor.commit();
    }

    /**
     * 获取保存的所有登录帐号
     * @return
     */
    public Map<String, String> getAccount() {
        Map<String, String> value = new ArrayMap<String, String>();
        // Uses the same one-element array format as the teams list, but holds sealed passwords as
        // its values.
        String saveTeamInfo = sharedPreferences.getString(SP_SAVE_ACCOUNT, "");
        try {
            JSONArray array = new JSONArray(saveTeamInfo);
            for (int i=0; i<array.length(); i++){
                JSONObject obj = array.getJSONObject(i);
                JSONArray names = obj.names();
                if(names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        // Each value is opened one at a time. A value stored in plain text comes
                        // back unchanged.
                        value.put(name, decryptPassword(obj.getString(name)));
                    }
                }
            }
        } catch (JSONException e) {
            MLog.i("读取用户名密码", e.toString());
        }
        return value;
    }


    /**
     * 保存登录帐号
     * @param accountInfo
     */
    public void saveAccount(Map<String, String> accountInfo) {
        JSONArray array = new JSONArray();
        Iterator<Map.Entry<String, String>> iter = accountInfo.entrySet().iterator();
        JSONObject obj = new JSONObject();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            try {
                // Each password is sealed before it is stored, so the preference file holds only
                // Base64 text.
                obj.put(entry.getKey(), encryptPassword(entry.getValue()));
            } catch (JSONException e) {
                MLog.i("保存用户名密码", e.toString());
            }
        }
        array.put(obj);
        editor.putString(SP_SAVE_ACCOUNT, array.toString());
        editor.commit();
    }

    /**
     * Seals a password with AES-GCM under the app's own key, as Base64 of the IV and the cipher
     * text. Null stays null; if it cannot be sealed, "" is kept instead of the password.
     */
    private String encryptPassword(String password) {
        if (password == null) {
            return null;
        }
        try {
            // Each init picks a new random IV, so the same password gives a different stored
            // string each time.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, accountKey());
            // decryptPassword reads the first 12 bytes as the IV, so the stored layout must stay
            // IV first, then cipher text.
            byte[] iv = cipher.getIV();
            // doFinal returns the cipher text with the 128-bit GCM tag at its end.
            byte[] sealed = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            byte[] stored = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, stored, 0, iv.length);
            System.arraycopy(sealed, 0, stored, iv.length, sealed.length);
            // NO_WRAP keeps the value on one line and matches the flag used when decoding.
            return Base64.encodeToString(stored, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            MLog.i("保存用户名密码", e.toString());
            return "";
        }
    }

    /**
     * Opens a password sealed by encryptPassword. A value that does not open was written in plain
     * text before, and comes back as it is; the next saveAccount seals it.
     */
    private String decryptPassword(String stored) {
        try {
            byte[] raw = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Takes the first 12 bytes as the IV with a 128-bit tag. Text sealed under another
            // key, or plain text, fails the tag check and goes to the catch.
            cipher.init(Cipher.DECRYPT_MODE, accountKey(), new GCMParameterSpec(128, raw, 0, 12));
            // The bytes after the IV hold the cipher text and tag.
            return new String(cipher.doFinal(raw, 12, raw.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            MLog.i("读取用户名密码", e.toString());
            return stored;
        }
    }

    /**
     * The key in accountKeyFile, made and written there the first time.
     */
    private SecretKeySpec accountKey() throws GeneralSecurityException, IOException {
        // A 32-byte buffer holds a 256-bit key. If the file is shorter, readFully throws
        // EOFException, and the caller sees it as an IOException.
        byte[] key = new byte[32];
        if (accountKeyFile.exists()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(accountKeyFile))) {
                in.readFully(key);
            }
        } else {
            // The key is made only when the file is absent. Each later call reads it back, so all
            // sealed passwords depend on that file.
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            key = generator.generateKey().getEncoded();
            try (FileOutputStream out = new FileOutputStream(accountKeyFile)) {
                out.write(key);
            }
        }
        // The key is read from the file again on every seal and open; nothing is cached in memory.
        return new SecretKeySpec(key, "AES");
    }

	public String getIndustryDate() {
		return sharedPreferences.getString(SP_INDUSTRY_DATE,"");
	}

	public void setIndustryDate(String industryDate) {
		// A null date removes the key, so getIndustryDate then returns "".
		editor.putString(SP_INDUSTRY_DATE,industryDate);
		editor.commit();
	}

	/**
	 * 获取上一次登录类型 , -1 没有登录
	 * @return
	 */
	public int getLastLoginType() {
		// Returns -1 when no login type is stored.
		return sharedPreferences.getInt(SP_LOGIN_TYPE, -1);
	}

	/**
	 * 保存登录类型
	 * @param type
	 */
	public void setLoginType(int type) {
		editor.putInt(SP_LOGIN_TYPE, type);
		editor.commit();
	}

	/**
	 * 返回第一次打开手机相册是否是同意权限
	 * @return
	 */
	public boolean getFirstSelectScope(){
		// Defaults to true until a value is saved. The album flag below follows the same rule.
		return sharedPreferences.getBoolean(SP_IS_FIRST_SELECT_SCOPE,true);
	}

	/**
	 * 保存第一次申请访问相册权限授予情况
	 * @param  value
	 */
	public void saveFirstSelectScope(boolean value){
		editor.putBoolean(SP_IS_FIRST_SELECT_SCOPE,value);
		editor.commit();
	}

	/**
	 * 保存首次申请相册权限情况
	 * @param isAlbumFirst
	 */
	public void saveAlbumFirstScope(boolean isAlbumFirst) {
		editor.putBoolean(SP_ALBUM_IS_FIRST_SCOPE, isAlbumFirst);
		editor.commit();
	}

	/**
	 * 返回首次申请相册权限情况
	 * @return
	 */
	public boolean getAlbumFirstScope(){
		return sharedPreferences.getBoolean(SP_ALBUM_IS_FIRST_SCOPE,true);
	}

	/**
	 * 是否开启语音扬声器，默认开启
	 */
	public boolean getVoiceMsgSpeaker() {
		// Returns true until a value is written under this key.
		return sharedPreferences.getBoolean(SP_VOICE_MSG_SPEAK,true);
	}

	/**
	 * 设置是否已经同意协议
	 * @param bOpen
	 */
	public void setAgreeProtocol(boolean bOpen) {
		editor.putBoolean(SP_HAVE_AGREE_PROTOCOL, bOpen);
		editor.commit();
	}

	public boolean getHaveAgreeProtocol(){
		// Returns false until setAgreeProtocol(true) has been committed.
		return sharedPreferences.getBoolean(SP_HAVE_AGREE_PROTOCOL,false);
	}

	public boolean needShowNotificationTip() {
		// The key is written out here and in notificationTipShown, so both must stay the same. The
		// value stays true until the tip is marked shown.
		return sharedPreferences.getBoolean("need_show_notification_tip", true);
	}

	public void notificationTipShown() {
		// Uses a new editor with apply, so this write is asynchronous, unlike the commit used by
		// the other setters.
		sharedPreferences.edit().putBoolean("need_show_notification_tip", false).apply();
	}

}
