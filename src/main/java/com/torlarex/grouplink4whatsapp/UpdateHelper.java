/*
 * Reads the Update node once and, when its version text differs from the one this build reports,
 * passes that node's url to a listener. Callers chain with, then onUpdateCheck, then check. The
 * listener has to be set before the read returns, because onDataChange calls it with no null test.
 */
package com.torlarex.grouplink4whatsapp;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads the database node Update once and tells the listener its url when its version differs
 * from this build's versionName.
 */
public class UpdateHelper {

    public interface OnUpdateCheckListener {
        void onUpdateCheckListener(String urlApp);
    }

    private Context context;
    private OnUpdateCheckListener onUpdateCheckListener;

    public UpdateHelper(Context context) {
        this.context = context;
    }

    public static UpdateHelper with(Context context) {
        return new UpdateHelper(context);
    }

    public UpdateHelper onUpdateCheck(OnUpdateCheckListener onUpdateCheckListener) {
        this.onUpdateCheckListener = onUpdateCheckListener;
        return this;
    }

    public void check() {
        FirebaseDatabase.getInstance().getReference("Update").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String version = dataSnapshot.child("version").getValue(String.class);
                String url = dataSnapshot.child("url").getValue(String.class);
                // Any difference triggers the call, not only a newer version: a stored 1.4 against
                // build 1.5 also calls back. A missing version child gives null, and then there is
                // no call.
                if (version != null && !version.equals(getAppVersion())) {
                    // The url passed here is null when Update has a version child but no url
                    // child.
                    onUpdateCheckListener.onUpdateCheckListener(url);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
