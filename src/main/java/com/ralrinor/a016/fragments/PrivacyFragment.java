/*
 * Inflates fragment_privacy, titles the host's support action bar and copies the privacy_policy
 * string resource into tv_pp. The title cast requires the host to be an AppCompatActivity, and
 * binding must precede the setText call.
 */
package com.ralrinor.a016.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrinor.a016.R;
import com.ralrinor.a016.utils.Methods;

/**
 * Shows the privacy policy text.
 */
public class PrivacyFragment extends Fragment {

    @BindView(R.id.tv_pp)
    TextView tv_pp;

    public PrivacyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_privacy, container, false);
        Methods.getActionBar(getContext()).setTitle(getString(R.string.title_privacy));
        ButterKnife.bind(this, v);
        tv_pp.setText(getString(R.string.privacy_policy));
        return v;
    }
}
