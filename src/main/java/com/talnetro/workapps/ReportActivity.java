/*
 * The report screen. The title bar's left icon closes it and the right text submits. A submission
 * requires a checked reason, then posts the reason label and trimmed details as a map body through
 * a RetrofitHelper subclass. The screen closes only after a successful response.
 */
package com.talnetro.workapps;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.Map;

/**
 * 举报: pick a reason, describe it, and send it to the chat service.
 */
public class ReportActivity extends BaseActivity {
    private RadioGroup rgReason;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        subTag = "举报页面";
        init();
    }

    @Override
    protected void initView() {
        super.initView();
        rgReason = findViewById(R.id.rg_report_reason);
        etContent = findViewById(R.id.et_report_content);
        ((TextView) findViewById(R.id.tv_title)).setText("举报");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("提交");
        // The activity is the shared click listener for both title-bar views; onClick routes by
        // view id.
        tvRight.setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.tv_right) {
            submit();
        }
    }

    private void submit() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1) then
        // returns null, which triggers the prompt below.
        RadioButton reason = findViewById(rgReason.getCheckedRadioButtonId());
        if (reason == null) {
            showShortToast("请选择举报原因");
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        // The chosen button's visible label is sent, not its id, so changing a label changes the
        // value the server receives.
        map.put("reason", reason.getText().toString());
        // The details are trimmed but may be empty; only the reason is required.
        map.put("content", etContent.getText().toString().trim());
        // Only onSuccessResult is overridden here. Every other outcome falls to
        // AbstractRetrofitCallBack's own handling.
        new ReportRequest().send(map, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                showShortToast("举报成功");
                finish();
            }
        });
    }

    /**
     * Declared static, so the request object holds no reference to the activity; only the callback
     * it is given does.
     */
    private static class ReportRequest extends RetrofitHelper {
        void send(Map<String, Object> map, AbstractRetrofitCallBack callBack) {
            String relativeUrl = "/chat/api/report";
            // Both the relative path and the full address are passed to postBody, and map2Body
            // turns the map into the request body.
            postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
        }
    }
}
