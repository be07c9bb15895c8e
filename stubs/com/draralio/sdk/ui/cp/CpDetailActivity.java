// Stand-in for the short-video content SDK (com.draralio.sdk): an author's (cp's) page, showing the
// author's name.
package com.draralio.sdk.ui.cp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.draralio.sdk.data.entity.Provider;

public class CpDetailActivity extends Activity {
    public static final String PROVIDER = "provider";

    public static void start(Activity activity, Provider provider, int from) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, CpDetailActivity.class)
                .putExtra(PROVIDER, provider).putExtra("from", from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setGravity(Gravity.CENTER);
        Provider provider = (Provider) getIntent().getSerializableExtra(PROVIDER);
        name.setText(provider == null ? "" : provider.getName());
        setContentView(name);
    }
}
