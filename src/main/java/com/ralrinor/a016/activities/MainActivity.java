/*
 * Swaps fragments into R.id.container under the drawer and Toolbar that onCreate wires up. A fresh
 * start shows a StoryFragment with Constant.story under the "notification" key, or a HomeFragment
 * when that is null. Drawer picks go through showFragment, which empties the back stack first, so
 * top-level screens never pile up. showCategory instead adds its StoryFragment to the back stack,
 * and onBackPressed closes an open drawer before Back may pop that entry or leave the activity.
 */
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
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.ralrinor.a016.R;
import com.ralrinor.a016.fragments.AboutFragment;
import com.ralrinor.a016.fragments.CategoryFragment;
import com.ralrinor.a016.fragments.FavoriteFragment;
import com.ralrinor.a016.fragments.HomeFragment;
import com.ralrinor.a016.fragments.PrivacyFragment;
import com.ralrinor.a016.fragments.StoryFragment;
import com.ralrinor.a016.models.Category;
import com.ralrinor.a016.utils.Constant;

/**
 * Hosts the fragments under a Toolbar that is the support action bar; the navigation drawer
 * switches between them. The home screen comes first, or a story id left by a push.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These three fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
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
        // Must follow setContentView, since it looks the ids up in the inflated layout;
        // setSupportActionBar on the next line needs toolbar already set.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The toggle puts the drawer icon on the toolbar and animates it as the drawer slides;
        // syncState matches the icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // On recreation the fragment manager restores the shown fragment by itself; showing one
        // here as well would replace the restored fragment with a fresh one.
        if (savedInstanceState == null) {
            if (Constant.story != null) {
                Bundle bundle = new Bundle();
                bundle.putString("notification", Constant.story);
                Fragment fragment = new StoryFragment();
                fragment.setArguments(bundle);
                showFragment(fragment);
            } else {
                showFragment(new HomeFragment());
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_home) {
            showFragment(new HomeFragment());
        } else if (itemId == R.id.nav_story) {
            showFragment(new StoryFragment());
        } else if (itemId == R.id.nav_category) {
            showFragment(new CategoryFragment());
        } else if (itemId == R.id.nav_favorite) {
            showFragment(new FavoriteFragment());
        } else if (itemId == R.id.nav_about) {
            showFragment(new AboutFragment());
        } else if (itemId == R.id.nav_privacy) {
            showFragment(new PrivacyFragment());
        }
        // The drawer closes and true is returned for every item, including an id with no branch
        // above, so the picked item is shown as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void showFragment(Fragment fragment) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, for example a category list
        // pushed by showCategory, so Back after a drawer pick leaves instead of returning to that
        // list.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Lists the stories of the category; Back returns to the screen it was tapped on.
     */
    public void showCategory(Category category) {
        // The arguments carry the category's name and id in place of the "notification" key that
        // onCreate sets.
        Bundle bundle = new Bundle();
        bundle.putString("title", category.getCategory_name());
        bundle.putInt("id", category.getId());
        Fragment fragment = new StoryFragment();
        fragment.setArguments(bundle);
        // Unlike showFragment, this leaves the back stack as it is and pushes one unnamed entry.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // A press on Back with the drawer open only closes it; the next press pops or leaves.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
