package com.ralrinor.a016.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.ralrinor.a016.R;
import com.ralrinor.a016.fragments.AboutFragment;
import com.ralrinor.a016.fragments.FavoriteFragment;
import com.ralrinor.a016.fragments.PrivacyFragment;
import com.ralrinor.a016.fragments.StoryFragment;
import com.ralrinor.a016.utils.Constant;

/**
 * Hosts the fragments under a Toolbar that is the support action bar; the navigation drawer
 * switches between them. A story id left by a push is shown first.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        if (savedInstanceState == null) {
            if (Constant.story != null) {
                Bundle bundle = new Bundle();
                bundle.putString("notification", Constant.story);
                Fragment fragment = new StoryFragment();
                fragment.setArguments(bundle);
                showFragment(fragment);
            } else {
                showFragment(new StoryFragment());
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_story) {
            showFragment(new StoryFragment());
        } else if (itemId == R.id.nav_favorite) {
            showFragment(new FavoriteFragment());
        } else if (itemId == R.id.nav_about) {
            showFragment(new AboutFragment());
        } else if (itemId == R.id.nav_privacy) {
            showFragment(new PrivacyFragment());
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
