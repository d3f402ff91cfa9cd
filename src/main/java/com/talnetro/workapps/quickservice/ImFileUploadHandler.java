/*
 * Specializes the upload flow for any picked content. It asks for external-storage read access and
 * opens a get-content picker for all MIME types. It then maps the resolved filename's type to
 * image, video, voice or file and builds the matching chat message body from the copied file.
 */
package com.talnetro.workapps.quickservice;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.ImageMsg;
import com.talnetro.workapps.ui.chat_msg.VideoMsg;
import com.talnetro.workapps.ui.chat_msg.VoiceMsg;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import x.common.component.finder.FileInfo;
import x.common.component.finder.Filetype;
import x.common.util.Bitmaps;
import x.common.util.Size;
import x.common.util.Videos;

class ImFileUploadHandler extends CsUploadHandler {
    /**
     * Maps recognised file types to chat message type names; any type without an entry here is
     * sent as a generic file.
     */
    private static final Map<Filetype, String> MSG_TYPES = new HashMap<>();

    static {
        MSG_TYPES.put(Filetype.image, "image");
        MSG_TYPES.put(Filetype.video, "video");
        MSG_TYPES.put(Filetype.audio, "voice");
    }

    @Override
    protected String[] getPermissions() {
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }

    @Override
    @NonNull
    protected Intent getPickIntent(Context context, JSONObject data) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Override
    protected String getRawMsgType(JSONObject data, File file, FileInfo fileInfo) {
        // Example: a filename whose type resolves to Filetype.audio yields "voice", while a type
        // with no entry yields "file".
        String type = MSG_TYPES.get(fileInfo.filename.toFiletype());
        return null == type ? "file" : type;
    }

    @Override
    protected String getRawMsg(JSONObject data, File file, FileInfo fileInfo) {
        String filename = fileInfo.filename.toString();
        String filepath = file.getAbsolutePath();
        long size = file.length();
        String msgType = getRawMsgType(data, file, fileInfo);
        String msgData;
        // The type is recomputed from fileInfo, so each case matches what getRawMsgType reports
        // for the same file; the image and video cases read width and height from the copied file.
        switch (msgType) {
            case "image": {
                Size imgSize = Bitmaps.parseSize(file);
                msgData = ImageMsg.of(filename, filepath, size, imgSize.getWidth(), imgSize.getHeight(), "");
                break;
            }
            case "video": {
                Size imgSize = Videos.parseSize(file);
                long duration = Videos.parseDuration(file);
                msgData = VideoMsg.of(filename, filepath, size, imgSize.getWidth(), imgSize.getHeight(), "", "", duration);
                break;
            }
            case "voice": {
                long duration = Videos.parseDuration(filepath);
                // Size and duration are clamped to Integer.MAX_VALUE before the int cast, so a
                // larger value becomes that maximum instead of wrapping to a negative number.
                msgData = VoiceMsg.of(filename, filepath, (int) Math.min(size, Integer.MAX_VALUE), (int) Math.min(duration, Integer.MAX_VALUE));
                break;
            }
            case "file":
            default: {
                // Generic files carry the filename's type and the byte size; the other arguments
                // are fixed defaults.
                msgData = FileMsg.of(filename, filepath, fileInfo.filename.type, 0L, size, "", null);
                break;
            }
        }

        return msgData;
    }
}
