/*
 * A frame layout that inflates a shout icon and keeps an on/off shout flag, swapping the icon
 * drawable whenever the flag changes. setShout and toggleAndSave also write the flag to Session
 * under "SHOUT_ENABLE". toggleOnly changes only the flag and the icon, so Session can hold the old
 * value until the next saving call.
 */
package com.melvodor.lobi.sdk.chat.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.ViewUtils;
import com.melvodor.lobi.sdk.R;

public class ChatEditShoutButton extends FrameLayout {

    private ImageView mShoutImage;
    /**
     * Starts false, but the constructor sets no image, so until setShout or a toggle runs, the
     * icon is whatever the inflated layout shows.
     */
    private boolean mIsShout = false;

    public ChatEditShoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        LayoutInflater.from(context).inflate(R.layout.lobi_chat_edit_shout, this);
        mShoutImage = (ImageView) ViewUtils.findView(this, R.id.lobi_chat_edit_shout_image);
    }
    
    public boolean isShout() {
        return mIsShout;
    }
    
    public void setShout(boolean shout) {
        mIsShout = shout;
        int r = (mIsShout) ? R.drawable.lobi_icn_btn_chat_shout_on : R.drawable.lobi_icn_btn_chat_shout;
        mShoutImage.setImageResource(r);
        Session.putValue("SHOUT_ENABLE", Boolean.valueOf(mIsShout));
    }
    
    public void toggleAndSave() {
        mIsShout = !mIsShout;
        int r = (mIsShout) ? R.drawable.lobi_icn_btn_chat_shout_on : R.drawable.lobi_icn_btn_chat_shout;
        mShoutImage.setImageResource(r);
        Session.putValue("SHOUT_ENABLE", Boolean.valueOf(mIsShout));
    }
    
    public void toggleOnly() {
        mIsShout = !mIsShout;
        int r = (mIsShout) ? R.drawable.lobi_icn_btn_chat_shout_on : R.drawable.lobi_icn_btn_chat_shout;
        mShoutImage.setImageResource(r);
    }

}
