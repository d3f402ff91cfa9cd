/*
 * Specialises CsUploadHandler for images by supplying the message type "image" and a raw image
 * message built from the file.
 */
package com.talnetro.workapps.quickservice;

import com.talnetro.workapps.ui.chat_msg.ImageMsg;

import java.io.File;

import org.json.JSONObject;

import x.common.component.finder.FileInfo;
import x.common.util.Bitmaps;
import x.common.util.Size;

abstract class CsImageUploadHandler extends CsUploadHandler {
    @Override
    protected String getRawMsg(JSONObject data, File file, FileInfo info) {
        // Width and height come from Bitmaps.parseSize on the file. The message also carries the
        // file name, the absolute path and the length in bytes, with an empty final argument.
        Size size = Bitmaps.parseSize(file);
        return ImageMsg.of(info.filename.toString(), file.getAbsolutePath(), file.length(),
                size.getWidth(), size.getHeight(), "");
    }

    @Override
    protected String getRawMsgType(JSONObject data, File file, FileInfo info) {
        return "image";
    }
}
