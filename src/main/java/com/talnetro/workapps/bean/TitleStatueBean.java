package com.talnetro.workapps.bean;

import java.io.Serializable;

/**
 * describe： 导航/相关标题，按钮的显示/隐藏状态
 */
public class TitleStatueBean implements Serializable {

    /**
     * isShowNav : false
     * isShowTitle : false
     * isShowClose : false
     * isShowBack : true
     */

    //显示底部导航栏
    public boolean isShowNav;
    //显示标题
    public boolean isShowTitle;
    //显示关闭按钮
    public boolean isShowClose;
    //显示左返回按钮
    public boolean isShowBack;
    //点击返回上一页关闭窗口
    public boolean isCloseLeft;
    //处理特定页面-关闭需销毁的窗口?
    public boolean isCloseWebView;
    //处理特定页面-上传图度内容链接
    public String url;
}
