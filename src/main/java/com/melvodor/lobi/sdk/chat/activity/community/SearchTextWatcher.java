/*
 * Debounces search input: each text change cancels any pending SEARCH_PUBLIC_GROUPS message and
 * posts a new one carrying the current text after SEARCH_INTERVAL, so only the last edit within
 * that interval triggers a search. Empty text returns early and leaves any pending search in
 * place.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.os.Message;
import android.text.TextUtils;

import com.melvodor.lobi.libnakamap.components.OnTextChangedListener;
import com.melvodor.lobi.libnakamap.components.UIEditText;

class SearchTextWatcher implements OnTextChangedListener {

    final SearchCommunityActivity activity;

    SearchTextWatcher(SearchCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(UIEditText sender, CharSequence s, int start, int before, int count) {

        final String text = sender.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        activity.mHandler.removeMessages(SearchCommunityActivity.SEARCH_PUBLIC_GROUPS);

        final Message msg = activity.mHandler.obtainMessage(SearchCommunityActivity.SEARCH_PUBLIC_GROUPS, text);
        activity.mHandler.sendMessageDelayed(msg, SearchCommunityActivity.SEARCH_INTERVAL);

    }

}
