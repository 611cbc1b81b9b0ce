package com.bravolor.student.me;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.util.Navigator;
import com.bravolor.student.util.PreferenceUtil;

/**
 * After the push alias is dropped, signs out; after that reply, forgets the token and returns to
 * the login screen. A failed call still signs out locally.
 */
class SignOutListener implements Response.Listener<String>, Response.ErrorListener {
    final MeFragment fragment;
    /**
     * False while the alias reply is awaited; true once the sign-out reply is awaited.
     */
    private boolean aliasDropped;

    SignOutListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        next();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors advance the same way as replies, so a failed call never stops sign out.
        next();
    }

    private void next() {
        if (!aliasDropped) {
            aliasDropped = true;
            ApiClient.getInstance().signOut(this, this).addToRequestQueue();
            return;
        }
        fragment.hideLoading();
        // Only the token is removed; other stored values stay.
        PreferenceUtil.remove(fragment.getActivity(), "token");
        Navigator.openLogin(fragment.getActivity());
        fragment.getActivity().finish();
    }
}
