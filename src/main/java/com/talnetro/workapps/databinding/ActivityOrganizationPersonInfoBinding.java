/*
 * Declares the view references and the view-model slot for the organization person-info screen,
 * leaving all binding work to a subclass. A subclass passes every view, already cast, to the
 * protected constructor, which forwards the binding component, root and observable-field count to
 * ViewDataBinding and stores each view in a public final field. Code using the binding then
 * reaches rows, icons and labels through these fields instead of looking each one up by id.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.OrganizationPersonalInfoViewModel;
import com.talnetro.workapps.view.MyRelativeTitle;

/**
 * Abstract, so only a subclass that supplies every view can be built; this class runs no binding
 * logic itself.
 */
public abstract class ActivityOrganizationPersonInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageArrowRight;
    /**
     * Icon fields named image* share a suffix with a row container and a value text, for example
     * imageEmail, relativeEmail and textEmail; this class does not link them in any way.
     */
    @NonNull
    public final ImageView imageContactAddress;
    @NonNull
    public final ImageView imageEmail;
    @NonNull
    public final ImageView imagePersonAvatar;
    @NonNull
    public final ImageView imagePhone;
    @NonNull
    public final ImageView imagePrivate;
    @NonNull
    public final ImageView imageQQ;
    @NonNull
    public final ImageView imageSite;
    @NonNull
    public final ImageView imageTelPhone;
    @NonNull
    public final ImageView imageWeChat;
    /**
     * Row containers are named relative*; apart from relativeTitle and relativeAvatar-style rows,
     * each suffix matches a value TextView and a label TextView ending in Tag.
     */
    @NonNull
    public final RelativeLayout relativeAddMoreContact;
    @NonNull
    public final RelativeLayout relativeAvatar;
    @NonNull
    public final RelativeLayout relativeContactAddress;
    @NonNull
    public final RelativeLayout relativeEmail;
    @NonNull
    public final RelativeLayout relativeNickName;
    @NonNull
    public final RelativeLayout relativeOrganization;
    @NonNull
    public final RelativeLayout relativePhone;
    @NonNull
    public final RelativeLayout relativePrivate;
    @NonNull
    public final RelativeLayout relativeQQ;
    @NonNull
    public final RelativeLayout relativeSex;
    @NonNull
    public final RelativeLayout relativeSite;
    @NonNull
    public final RelativeLayout relativeStatus;
    @NonNull
    public final RelativeLayout relativeTelPhone;
    /**
     * The only field typed as MyRelativeTitle rather than a platform widget; what it does is
     * defined in that class.
     */
    @NonNull
    public final MyRelativeTitle relativeTitle;
    @NonNull
    public final RelativeLayout relativeWeChat;
    @NonNull
    public final ScrollView scrollViewContent;
    /**
     * Label fields end in Tag and sit beside the value field of the same stem, such as textPhone
     * and textPhoneTag; textAvatar and textAddMoreContactTag have no such partner.
     */
    @NonNull
    public final TextView textAddMoreContactTag;
    @NonNull
    public final TextView textAvatar;
    @NonNull
    public final TextView textContactAddress;
    @NonNull
    public final TextView textContactAddressTag;
    @NonNull
    public final TextView textEmail;
    @NonNull
    public final TextView textEmailTag;
    @NonNull
    public final TextView textNickName;
    @NonNull
    public final TextView textNickNameTag;
    @NonNull
    public final TextView textOrganization;
    @NonNull
    public final TextView textOrganizationTag;
    @NonNull
    public final TextView textPhone;
    @NonNull
    public final TextView textPhoneTag;
    @NonNull
    public final TextView textPrivate;
    @NonNull
    public final TextView textPrivateTag;
    @NonNull
    public final TextView textQQ;
    @NonNull
    public final TextView textQQTag;
    @NonNull
    public final TextView textSex;
    @NonNull
    public final TextView textSexTag;
    @NonNull
    public final TextView textSite;
    @NonNull
    public final TextView textSiteTag;
    @NonNull
    public final TextView textStatus;
    @NonNull
    public final TextView textStatusTag;
    @NonNull
    public final TextView textTelPhone;
    @NonNull
    public final TextView textTelPhoneTag;
    @NonNull
    public final TextView textWeChat;
    @NonNull
    public final TextView textWeChatTag;
    /**
     * Dividers are declared in string order, so viewDivider10 comes right after viewDivider1; the
     * constructor takes them in the same order, and passing them as 1 to 10 would put views in the
     * wrong fields with no compile error.
     */
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider10;
    @NonNull
    public final View viewDivider2;
    @NonNull
    public final View viewDivider3;
    @NonNull
    public final View viewDivider4;
    @NonNull
    public final View viewDivider5;
    @NonNull
    public final View viewDivider6;
    @NonNull
    public final View viewDivider7;
    @NonNull
    public final View viewDivider8;
    @NonNull
    public final View viewDivider9;
    @Bindable
    protected OrganizationPersonalInfoViewModel mViewModel;

    /**
     * All views are positional and many share a type, so swapping two ImageView or TextView
     * arguments compiles and quietly wires one view into another's field. _localFieldCount goes
     * straight to ViewDataBinding and sets how many observables a subclass may register.
     */
    protected ActivityOrganizationPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageArrowRight, ImageView imageContactAddress, ImageView imageEmail,
        ImageView imagePersonAvatar, ImageView imagePhone, ImageView imagePrivate, ImageView imageQQ,
        ImageView imageSite, ImageView imageTelPhone, ImageView imageWeChat,
        RelativeLayout relativeAddMoreContact, RelativeLayout relativeAvatar,
        RelativeLayout relativeContactAddress, RelativeLayout relativeEmail,
        RelativeLayout relativeNickName, RelativeLayout relativeOrganization,
        RelativeLayout relativePhone, RelativeLayout relativePrivate, RelativeLayout relativeQQ,
        RelativeLayout relativeSex, RelativeLayout relativeSite, RelativeLayout relativeStatus,
        RelativeLayout relativeTelPhone, MyRelativeTitle relativeTitle,
        RelativeLayout relativeWeChat, ScrollView scrollViewContent,
        TextView textAddMoreContactTag, TextView textAvatar, TextView textContactAddress,
        TextView textContactAddressTag, TextView textEmail, TextView textEmailTag,
        TextView textNickName, TextView textNickNameTag, TextView textOrganization,
        TextView textOrganizationTag, TextView textPhone, TextView textPhoneTag,
        TextView textPrivate, TextView textPrivateTag, TextView textQQ, TextView textQQTag,
        TextView textSex, TextView textSexTag, TextView textSite, TextView textSiteTag,
        TextView textStatus, TextView textStatusTag, TextView textTelPhone, TextView textTelPhoneTag,
        TextView textWeChat, TextView textWeChatTag, View viewDivider1, View viewDivider10,
        View viewDivider2, View viewDivider3, View viewDivider4, View viewDivider5, View viewDivider6,
        View viewDivider7, View viewDivider8, View viewDivider9) {
        // The super call has to come first; the fields are then assigned in declaration order,
        // storing the references as given with no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageArrowRight = imageArrowRight;
        this.imageContactAddress = imageContactAddress;
        this.imageEmail = imageEmail;
        this.imagePersonAvatar = imagePersonAvatar;
        this.imagePhone = imagePhone;
        this.imagePrivate = imagePrivate;
        this.imageQQ = imageQQ;
        this.imageSite = imageSite;
        this.imageTelPhone = imageTelPhone;
        this.imageWeChat = imageWeChat;
        this.relativeAddMoreContact = relativeAddMoreContact;
        this.relativeAvatar = relativeAvatar;
        this.relativeContactAddress = relativeContactAddress;
        this.relativeEmail = relativeEmail;
        this.relativeNickName = relativeNickName;
        this.relativeOrganization = relativeOrganization;
        this.relativePhone = relativePhone;
        this.relativePrivate = relativePrivate;
        this.relativeQQ = relativeQQ;
        this.relativeSex = relativeSex;
        this.relativeSite = relativeSite;
        this.relativeStatus = relativeStatus;
        this.relativeTelPhone = relativeTelPhone;
        this.relativeTitle = relativeTitle;
        this.relativeWeChat = relativeWeChat;
        this.scrollViewContent = scrollViewContent;
        this.textAddMoreContactTag = textAddMoreContactTag;
        this.textAvatar = textAvatar;
        this.textContactAddress = textContactAddress;
        this.textContactAddressTag = textContactAddressTag;
        this.textEmail = textEmail;
        this.textEmailTag = textEmailTag;
        this.textNickName = textNickName;
        this.textNickNameTag = textNickNameTag;
        this.textOrganization = textOrganization;
        this.textOrganizationTag = textOrganizationTag;
        this.textPhone = textPhone;
        this.textPhoneTag = textPhoneTag;
        this.textPrivate = textPrivate;
        this.textPrivateTag = textPrivateTag;
        this.textQQ = textQQ;
        this.textQQTag = textQQTag;
        this.textSex = textSex;
        this.textSexTag = textSexTag;
        this.textSite = textSite;
        this.textSiteTag = textSiteTag;
        this.textStatus = textStatus;
        this.textStatusTag = textStatusTag;
        this.textTelPhone = textTelPhone;
        this.textTelPhoneTag = textTelPhoneTag;
        this.textWeChat = textWeChat;
        this.textWeChatTag = textWeChatTag;
        this.viewDivider1 = viewDivider1;
        this.viewDivider10 = viewDivider10;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
        this.viewDivider5 = viewDivider5;
        this.viewDivider6 = viewDivider6;
        this.viewDivider7 = viewDivider7;
        this.viewDivider8 = viewDivider8;
        this.viewDivider9 = viewDivider9;
    }

}
