/*
 * Inflates fragment_about, titles the host's support action bar and writes the version line. A tap
 * on the call card opens the dialer with R.string.app_phone; a tap on the email card opens a
 * chooser for a mailto intent to R.string.app_email. The title cast requires the host to be an
 * AppCompatActivity.
 */
package com.ralrinor.a016.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrinor.a016.BuildConfig;
import com.ralrinor.a016.R;
import com.ralrinor.a016.utils.Methods;

import java.util.List;

/**
 * Shows the app's version and lets the user call or e-mail the app's contact.
 */
public class AboutFragment extends Fragment {

    @BindView(R.id.textView_about_version)
    TextView textView_about_version;
    @BindViews({R.id.call_card, R.id.email_card})
    List<CardView> cardViews;

    public AboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        Methods.getActionBar(getContext()).setTitle(getString(R.string.title_about));
        ButterKnife.bind(this, v);
        // The version string resource formats BuildConfig.VERSION_NAME into its placeholder.
        textView_about_version.setText(getString(R.string.version, BuildConfig.VERSION_NAME));
        return v;
    }

    @OnClick(R.id.call_card)
    void call() {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call, so no
        // call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.app_phone))));
    }

    @OnClick(R.id.email_card)
    void email() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.app_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The chooser lists the apps that handle mailto, with the app's name as the subject.
        startActivity(Intent.createChooser(intent, getString(R.string.email_us)));
    }
}
