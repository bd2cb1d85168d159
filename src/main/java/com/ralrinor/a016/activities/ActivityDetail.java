/*
 * Shows one story under a collapsing toolbar and lets the reader step to neighbouring stories,
 * mark the story as a favourite, share it and see a banner ad. onCreate fills the views from
 * Intent extras, loads the image with Glide and posts a view count one higher. The next and
 * previous buttons ask the Presenter for the story whose id is one above or below; the Presenter
 * is handed this activity as its StoryView, and setStory redraws the same views. Favourites are
 * kept as one comma-delimited string in SharedPreferences, read when the menu is built and
 * rewritten on each toggle. Ads load in onStart and are released in onDestroy.
 */
package com.ralrinor.a016.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrinor.a016.BuildConfig;
import com.ralrinor.a016.R;
import com.ralrinor.a016.models.Story;
import com.ralrinor.a016.utils.AdsManager;
import com.ralrinor.a016.utils.Config;
import com.ralrinor.a016.utils.Methods;
import com.ralrinor.a016.utils.Presenter;
import com.ralrinor.a016.views.StoryView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.text.Layout.JUSTIFICATION_MODE_INTER_WORD;

public class ActivityDetail extends AppCompatActivity implements StoryView {


    // ***********************************************************************************************
    // Admob Variables
    // ***********************************************************************************************
    private AdView admob_small_adView;
    /**
     * Only one of the two banner fields is filled, chosen by Config.AD_TYPE in updateAds. Both are
     * passed to AdsManager.destroySmallBannerAds in onDestroy, so the unused one stays null there.
     */
    private com.facebook.ads.AdView fb_small_adView;


    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.storyThumb)
    ImageView storyThumb;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Data of the story on screen; setStory overwrites these when a neighbour loads. favID is id
     * as a string and is the key looked up in the favourites list.
     */
    String title, date, storymain, story_img, favID;
    boolean isFav;
    /**
     * plusID and minusID are id plus and minus one, the ids that next and previous request; for
     * example, id 12 gives 13 and 11. plusView is the view count sent to the server.
     */
    int id, viewsint, minusID, plusID, plusView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.adContainerView)
    FrameLayout adContainerView;


    /**
     * Shows an interstitial first, then requests the story with id plusID, passed to the Presenter
     * as a String.
     */
    @OnClick(R.id.btn_next)
    void setBtn_next() {
        AdsManager.showInterAd(this);
        presenter.getById(String.valueOf(plusID));
    }
    @OnClick(R.id.btn_previous)
    void setBtn_previous() {
        AdsManager.showInterAd(this);
        presenter.getById(String.valueOf(minusID));
    }

    @BindView(R.id.btn_next)
    MaterialButton btn_next;
    @BindView(R.id.btn_previous)
    MaterialButton btn_previous;


    // Dialog
    @BindView(R.id.progressBarRound) ProgressBar progressBarRound;


    /**
     * Created in onCreate with this activity as its StoryView, so it is null before that.
     */
    Presenter presenter;


    /**
     * Order matters: index 0 is the date, 1 the view count and 2 the story text. onCreate and
     * setStory address them by these indices.
     */
    @BindViews({ R.id.textDate, R.id.textViews, R.id.tv_storyContent }) List<TextView> storyTV;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Must follow setContentView: every @BindView field used below is null until ButterKnife
        // finds the views in this layout.
        ButterKnife.bind(this);

        presenter = new Presenter(this);

        Intent intent = getIntent();

        title = intent.getStringExtra("title");

        date = intent.getStringExtra("date");
        // Missing int extras default to 0, so an Intent without an id makes next request 1 and
        // previous request -1.
        id = intent.getIntExtra("id", 0);
        viewsint = intent.getIntExtra("views", 0);
        storymain = intent.getStringExtra("story");
        story_img = intent.getStringExtra("story_img");
        isFav = intent.getBooleanExtra("isfav",false);
        //noinspection ConstantConditions
        if (isFav){
            btn_next.setVisibility(View.GONE);
            btn_previous.setVisibility(View.GONE);
        }

        toolbar.setTitle(title);
        collapsingToolbarLayout.setTitle(title);
        storyTV.get(0).setText(date);
        // R.string.views is a format string that takes the count as its argument.
        storyTV.get(1).setText(getString(R.string.views, viewsint));
        storyTV.get(2).setText(storymain);
        favID =String.valueOf(id);

        // setJustificationMode exists only from API 26 (O); older devices keep the default
        // alignment.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            storyTV.get(2).setJustificationMode(JUSTIFICATION_MODE_INTER_WORD);
        }

        // The application context ties the request to the app rather than to this activity. Both
        // listener methods return false so Glide still handles the result itself, and the image
        // spinner is hidden on success or failure.
        Glide.with(getApplicationContext())
                .load(story_img)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(storyThumb);

        setupActionBar();
        // The count from the Intent plus one is posted for this id; for example, views 40 posts
        // 41. This happens once per onCreate.
        plusView = viewsint + 1;
        plusID = id + 1;
        minusID = id - 1;
        postView(id, plusView);


    }


    /**
     * Called again from setStory. The collapsed toolbar gets a white scrim and a primary-coloured
     * title, the expanded title is white, and the up arrow is enabled.
     */
    private void setupActionBar() {
        setSupportActionBar(toolbar);
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.white));
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.colorPrimary));
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.white));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Recolours the up arrow and the two menu icons as the app bar scrolls: primary colour once
     * the visible height of the collapsing toolbar drops below twice its minimum height, white
     * otherwise. verticalOffset is 0 when fully expanded and grows negative while collapsing; for
     * example, height 600, minimum 112 and offset -400 give 200, which is below 224, so the icons
     * turn primary. mutate() keeps the filter from changing other drawables that share the same
     * resource state.
     */
    void setupColorActionBarIcon(final Drawable favoriteIcon,final Drawable shareIcon) {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            if (collapsingToolbarLayout.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout)) {
                if (toolbar.getNavigationIcon() != null) {
                    toolbar.getNavigationIcon()
                            .setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                }
                favoriteIcon
                        .mutate()
                        .setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                shareIcon
                        .mutate()
                        .setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            } else {
                if (toolbar.getNavigationIcon() != null) {
                    toolbar.getNavigationIcon()
                            .setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
                favoriteIcon
                        .mutate()
                        .setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                shareIcon
                        .mutate()
                        .setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        });
    }

    /**
     * Rebuilds the menu from menu_detail and picks the favourite icon: filled when favID appears
     * in the stored list, outlined when it does not or nothing is stored yet. The id is wrapped in
     * commas before matching, so id 1 does not match inside ,11,.
     */
    private void CheckFav(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        MenuItem favoriteItem = menu.findItem(R.id.favorite);
        SharedPreferences sp = getSharedPreferences("FAVPREFS", MODE_PRIVATE);
        String favs = sp.getString("title", null);
        if (favs != null) {
            if (favs.contains("," + favID + ",")) {
                favoriteItem.setIcon(R.drawable.ic_favorite);
            } else {
                favoriteItem.setIcon(R.drawable.ic_favorite_border);
            }
        } else {
            favoriteItem.setIcon(R.drawable.ic_favorite_border);
        }
    }

    /**
     * Runs CheckFav first so the favourite item exists and shows the right state, then wires the
     * two listeners and hands both icons to setupColorActionBarIcon. Returning true makes the menu
     * show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();

        CheckFav(menu);

        MenuItem favoriteItem = menu.findItem(R.id.favorite);
        MenuItem shareItem = menu.findItem(R.id.share);
        // Toggles this story in the favourites string and saves it with apply(), which writes in
        // the background. With favID 7: ,3,7, becomes ,3, (removed); ,3, becomes ,3,7, (added); no
        // stored value becomes ,7,. The leading and trailing commas keep every id delimited on
        // both sides.
        favoriteItem.setOnMenuItemClickListener(clickedItem -> {
            String favto;
            SharedPreferences msharedPreferences = getSharedPreferences("FAVPREFS", MODE_PRIVATE);
            String msg = "Added To Favorite";
            String favs = msharedPreferences.getString("title", null);
            if (favs != null) {
                if (favs.contains("," + favID + ",")) {
                    favto = favs.replace("," + favID + ",", ",");
                    SharedPreferences.Editor editor = msharedPreferences.edit();
                    editor.putString("title", favto);
                    editor.apply();
                    favoriteItem.setIcon(R.drawable.ic_favorite_border);
                    msg = "Removed From Favorite";
                } else {
                    favto = favs + favID + ",";
                    SharedPreferences.Editor editor = msharedPreferences.edit();
                    editor.putString("title", favto);
                    editor.apply();
                    favoriteItem.setIcon(R.drawable.ic_favorite);
                }
            } else {
                favto = "," + favID + ",";
                SharedPreferences.Editor editor = msharedPreferences.edit();
                editor.putString("title", favto);
                editor.apply();
                favoriteItem.setIcon(R.drawable.ic_favorite);
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            // Returning false lets the click continue on to onOptionsItemSelected, which hands it
            // to the superclass.
            return false;
        });
        shareItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                shareStory(title, storymain);
                return false;
            }
        });
        setupColorActionBarIcon(favoriteItem.getIcon(),shareItem.getIcon());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setupActionBar; it acts like the back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends the new view count for storyId under the "update" action with BuildConfig.API_KEY.
     * Retrofit's enqueue runs the call asynchronously, and both callbacks are empty, so neither
     * the reply nor a failure changes the screen.
     */
    public void postView(int storyId, int views) {
        Call<Story> viewsCall = Methods.getApi().postView("update", BuildConfig.API_KEY, storyId, views);
        viewsCall.enqueue(new Callback<Story>() {
            @Override
            public void onResponse(Call<Story> call, Response<Story> response) {
            }

            @Override
            public void onFailure(Call<Story> call, Throwable t) {
            }
        });

    }


    /**
     * The shared text is the title, a blank line, the story, a blank line, a Download line with
     * the app name, then a store link built from the application id. A chooser lets the user pick
     * the receiving app.
     */
    private void shareStory(String title, String story) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" +
                story + "\n\nDownload " + getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id="
                + BuildConfig.APPLICATION_ID);
        startActivity(Intent.createChooser(sendIntent, "Share with"));
    }


    //*****************************************************************************//
    //**************************** ADS IMPLEMENTATIOON START ****************************//
    //*****************************************************************************//
    private void updateAds() {

        // Exactly "Admob" loads an AdMob banner; any other value loads an Audience Network banner.
        // The returned view is stored so onDestroy can release it, and this runs on every onStart.
        if (Config.AD_TYPE.equals("Admob")) {

            admob_small_adView = AdsManager.loadAdMOBBanner(this, admob_small_adView, adContainerView);

        } else {

            fb_small_adView = AdsManager.loadFBanner(this, fb_small_adView, adContainerView);
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        updateAds();
    }


    @Override
    protected void onDestroy() {
        // Ads are released before super.onDestroy.
        AdsManager.destroySmallBannerAds(admob_small_adView, fb_small_adView);
        super.onDestroy();
    }
    //*****************************************************************************//
    //**************************** ADS IMPLEMENTATIOON END****************************//
    //*****************************************************************************//


    //*****************************************************************************//
    //**************************** DIALOG IMPLEMENTATIOON START   ****************************//
    //*****************************************************************************//
    @Override
    public void showLoading() {
        // The round spinner is the one for story requests, separate from the image spinner.
        progressBarRound.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBarRound.setVisibility(View.GONE);
    }
    //*****************************************************************************//
    //**************************** DIALOG IMPLEMENTATIOON END   ****************************//
    //*****************************************************************************//



    //*****************************************************************************//
    //**************************** RETROFIT CALLBACCK METHODS IMPLEMENTATIOON START   ****************************//
    //*****************************************************************************//
    @Override
    public void setStory(List<Story> story) {
        // An empty list leaves the current story on screen and only shows the no-more-stories
        // toast.
        if (!story.isEmpty()) {
            progressBarRound.setVisibility(View.GONE);
            // Only the first element is used. The count shown comes straight from the reply, while
            // viewsint is left as it was.
            title = story.get(0).getStory_title();
            date = story.get(0).getDate();
            id = story.get(0).getId();
            storymain = story.get(0).getStory();
            story_img = story.get(0).getStory_img();

            toolbar.setTitle(title);
            collapsingToolbarLayout.setTitle(title);
            storyTV.get(0).setText(date);
            storyTV.get(1).setText(getString(R.string.views, story.get(0).getViews()));
            storyTV.get(2).setText(storymain);
            favID =String.valueOf(id);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                storyTV.get(2).setJustificationMode(JUSTIFICATION_MODE_INTER_WORD);
            }

            Glide.with(getApplicationContext())
                    .load(story_img)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(storyThumb);

            setupActionBar();
            // Neighbours are recomputed from the loaded id, so repeated next presses move up one
            // id at a time. setExpanded(true) reopens the app bar to show the new image.
            plusID = id + 1;
            minusID = id - 1;
            appBarLayout.setExpanded(true);
        } else {
            Toast.makeText(ActivityDetail.this, getString(R.string.no_more_story), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onErrorLoading(String message) {
        // The message argument is not shown. The toast asks the user to check the connection when
        // Methods reports no network, and to try again otherwise.
        Toast.makeText(ActivityDetail.this, !Methods.isNetworkAvailable(ActivityDetail.this) ? getString(R.string.check_internet) : getString(R.string.try_again), Toast.LENGTH_SHORT).show();
    }
    //*****************************************************************************//
    //**************************** RETROFIT CALLBACCK METHODS IMPLEMENTATIOON END   ****************************//
    //*****************************************************************************//
}
