/*
 * Runs the main screen: a toolbar, a navigation drawer and a container that drawer and
 * toolbar-menu choices swap fragments into. onCreate binds the views first, then
 * performIntegrityCheck fetches the shared singletons and chooses a startup dialog, or hands off
 * to Forgotpassword and finishes. The activity registers itself with the RechargeState singleton
 * as its balance listener, and onMessage writes each update into the toolbar balance item that
 * onCreateOptionsMenu keeps in a static field. The signed-in user's data comes from the
 * UserProfile singleton and feeds the balance title and the share text.
 */
package com.lanbefen.topupbd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiService;
import app.api.MessageListener;
import app.balance.BalanceFragment;
import app.history.HistoryFragment;
import app.notification.NotificationFragment;
import app.notification.NotificationHelper;
import app.offer.OfferFragment;
import app.refer.ui.ReferFragment;
import app.topup.TopupFragment;
import app.topup.data.AppConfig;
import app.topup.data.PreferenceStore;
import app.topup.data.RechargeState;
import app.topup.data.RetrofitClient;
import app.topup.data.UserProfile;
import app.fragment.LiveChatFragment;
import app.aboutus.AboutFragment;
import app.ui.about.AboutUsFragment;
import app.ui.handlers.CloseAppClickListener;
import app.ui.handlers.ExitAppClickListener;
import app.ui.handlers.ExitClickListener;
import app.ui.handlers.OpenHomeClickListener;
import app.ui.handlers.SendEmailOtpClickListener;
import app.ui.handlers.SendSmsOtpClickListener;
import app.ui.handlers.UpdateListener;
import c.e.a.profile.ProfileFragment;
import app.util.TextUtil;

import com.google.android.material.navigation.NavigationView;
import com.lanbefen.topupbd.LoginSignUp.Forgotpassword;

import retrofit2.Retrofit;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, MessageListener {

    // ==================== Member Variables ====================
    public static NavigationView navigationView;
    /**
     * Static, so it is shared across instances. It is set in onCreateOptionsMenu and retitled by
     * onMessage, and stays null until the options menu is first built.
     */
    public static MenuItem balanceItem;
    
    // Services and Data Access
    public ApiService repository;
    /**
     * Both ApiService fields are created in performIntegrityCheck: this one from smsInjector, and
     * repository from injector.
     */
    public ApiService smsrepository;
    public UserProfile userSession;
    public NotificationHelper notificationStore;
    public PreferenceStore prefs;
    /**
     * Receives this activity as its balance listener. In the verifystate branch its isverify flag
     * is also set.
     */
    public RechargeState balanceHolder;
    public AppConfig appInfo;
    public Retrofit injector, smsInjector;
    
    // Balance callback and progress indicator
    public MessageListener balanceListener;
    public ProgressBar progressBar;

    // ==================== Lifecycle ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Views and the drawer are bound before performIntegrityCheck, which may show a dialog
        // over them or finish the activity. userSession, prefs and balanceHolder are assigned only
        // in that last step.
        initializeComponents();
        Toolbar toolbar = setupToolbar();
        setupDrawer(toolbar);
        setupNavigation();
        performIntegrityCheck();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does default handling
        // pop the fragment back stack or finish the activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each fragment choice replaces what is in Fragment_container and adds the transaction to
        // the back stack, so Back returns to the previous fragment. Share and rate-us start other
        // activities instead. Unmatched ids only close the drawer.
        int id = item.getItemId();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft;

        if (id == R.id.nav_topup) {
            ft = fragmentManager.beginTransaction();
            TopupFragment topupFragment = new TopupFragment();
            Bundle args = new Bundle();
            // The form gets empty strings for AMOUNT and PHONENUMBER rather than missing keys.
            args.putString("AMOUNT", "");
            args.putString("PHONENUMBER", "");
            topupFragment.setArguments(args);
            ft.replace(R.id.Fragment_container, topupFragment);
            ft.addToBackStack("MainStack");
            ft.commit();
        } else if (id == R.id.nav_history) {
            HistoryFragment historyFragment = new HistoryFragment();
            Bundle args = new Bundle();
            // TYPE is set to HISTORY. This entry uses the back-stack name SECOND, where the other
            // entries use MainStack.
            args.putString("TYPE", "HISTORY");
            historyFragment.setArguments(args);
            ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            ft.replace(R.id.Fragment_container, historyFragment);
            ft.addToBackStack("SECOND");
            ft.commit();
        } else if (id == R.id.nav_balance) {
            ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            ft.replace(R.id.Fragment_container, new BalanceFragment());
            ft.addToBackStack("MainStack");
            ft.commit();
        } else if (id == R.id.nav_offer) {
            ft = fragmentManager.beginTransaction();
            ft.replace(R.id.Fragment_container, new OfferFragment());
            ft.addToBackStack("MainStack");
            ft.commit();
        } else if (id == R.id.nav_refer) {
            ft = fragmentManager.beginTransaction();
            ft.replace(R.id.Fragment_container, new ReferFragment());
            ft.addToBackStack("MainStack");
            ft.commit();
        } else if (id == R.id.nav_notification) {
            ft = fragmentManager.beginTransaction();
            ft.replace(R.id.Fragment_container, new NotificationFragment());
            ft.addToBackStack("MainStack");
            ft.commit();
        } else if (id == R.id.nav_contact) {
            ft = fragmentManager.beginTransaction();
            ft.replace(R.id.Fragment_container, new AboutUsFragment());
            ft.addToBackStack("MainStack");
            ft.commit();
        } else if (id == R.id.nav_accountsetting) {
            ft = fragmentManager.beginTransaction();
            ft.replace(R.id.Fragment_container, new ProfileFragment());
            ft.addToBackStack("MainStack");
            ft.commit();
        } else if (id == R.id.livechating) {
            ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            ft.replace(R.id.Fragment_container, new LiveChatFragment());
            ft.addToBackStack("MainStack");
            ft.commit();
        } else if (id == R.id.nav_share) {
            // Builds a plain-text share message that embeds the user's phone number as the refer
            // code. It needs userSession, which performIntegrityCheck sets.
            Intent i = new Intent("android.intent.action.SEND");
            i.setAction("android.intent.action.SEND");
            i.putExtra("android.intent.extra.TEXT",
                    TextUtil.start("Hey Download Online Recharge App OkTopup Wallet.Use this Refer Code : ")
                            .append(userSession.getUser_phone())
                            .append(" TO get discount . Link: https://play.google.com/store/apps/details?id=com.lanbefen.topupbd")
                            .toString());
            i.setType("text/plain");
            startActivity(i);
        } else if (id == R.id.nav_rateus) {
            // Opens the store listing through a market: URI. If no installed app handles that
            // scheme, startActivity throws ActivityNotFoundException.
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.lanbefen.topupbd")));
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, so the drawer shows it as selected.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The balance entry must be the first item of the main menu, since getItem(0) is taken as
        // balanceItem. Its first title comes from the cached user balance, for example 150 becomes
        // 150Tk, until onMessage replaces it.
        balanceItem = menu.getItem(0);
        balanceItem.setTitle(userSession.getUser_balance() + "Tk");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sign-out asks for confirmation. Yes deletes all stored preferences through prefs and
        // then finishes the activity. NO does nothing, so the dialog simply closes.
        if (id == R.id.action_settings) {
            new AlertDialog.Builder(this)
                    .setMessage("Do you want to sign out now?")
                    .setTitle("WARNING!!!")
                    .setCancelable(true)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            prefs.DeleteAllData();
                            finish();
                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {}
                    })
                    .show();
            return true;
        }

        if (id == R.id.action_balance) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Unlike the drawer entries, these toolbar actions replace the fragment without adding
            // to the back stack, so Back does not bring back the fragment they replaced.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.Fragment_container, new BalanceFragment());
            ft.commit();
            return true;
        }

        if (id == R.id.action_about) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.Fragment_container, new AboutFragment());
            ft.commit();
            return true;
        }

        // Ids not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMessage(String message) {
        // This is the MessageListener callback this activity hands to balanceHolder and also
        // stores in balanceListener. A message of 200 becomes 200 TK. balanceItem must already
        // exist, so onCreateOptionsMenu has to have run first.
        balanceItem.setTitle(message + " TK");
    }

    // ==================== Setup Methods ====================

    private void initializeComponents() {
        progressBar = (ProgressBar) findViewById(R.id.mainprogressbar);
    }

    private Toolbar setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    private void setupDrawer(Toolbar toolbar) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer. syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }

    private void setupNavigation() {
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Sends drawer clicks to onNavigationItemSelected. navigationView is static, so it points
        // at the view of whichever instance ran this last.
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void performIntegrityCheck() {
        // Initialize services and data access
        userSession = UserProfile.getInstance();
        // Every collaborator is fetched here. Later callbacks that read userSession, prefs or
        // balanceHolder, such as the options menu and share, depend on this method having run.
        injector = RetrofitClient.getInstance();
        smsInjector = RetrofitClient.getSmsinstance();
        repository = injector.create(ApiService.class);
        smsrepository = smsInjector.create(ApiService.class);
        prefs = PreferenceStore.getInstance(this);
        notificationStore = new NotificationHelper(this);
        balanceHolder = RechargeState.getInstance();
        appInfo = AppConfig.getInstance();

        // Check verification and update status
        boolean isverified = prefs.getboolean("verifystate");
        balanceListener = this;
        // The listener is registered before any dialog is shown or the activity finishes.
        balanceHolder.setBalanceUpdate(this);

        if (!isverified) {
            // The verified flag and user type are compared as strings, and only the exact value
            // "0" matches. Type "0" gets email verification and any other type gets SMS
            // verification. Both dialogs are non-cancelable, so the user must pick Verify or Exit.
            if (userSession.getUser_isverified().equals("0")) {
                if (userSession.getUser_type().equals("0")) {
                    new AlertDialog.Builder(this)
                            .setTitle("WARNING!!!")
                            .setMessage("Please Verify Your Email Account")
                            .setCancelable(false)
                            .setPositiveButton("Verify", new SendEmailOtpClickListener(this))
                            .setNegativeButton("Exit", new CloseAppClickListener(this))
                            .show();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("WARNING!!!")
                            .setMessage("Please Verify Your Mobile Number")
                            .setCancelable(false)
                            .setPositiveButton("Verify", new SendSmsOtpClickListener(this))
                            .setNegativeButton("Exit", new ExitClickListener(this))
                            .show();
                }
            } else {
                try {
                    // For a verified user, the installed versionName is compared with the version
                    // held by appInfo. Any difference, such as 1.2 installed against 1.3
                    // configured, shows a non-cancelable update prompt. An exact match shows
                    // appInfo's notice instead.
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    String versionName = pInfo.versionName;

                    if (!versionName.equals(appInfo.getAppversion())) {
                        new AlertDialog.Builder(this)
                                .setCancelable(false)
                                .setPositiveButton("Update", new UpdateListener(this))
                                .setNegativeButton("Exit", new ExitAppClickListener(this))
                                .setMessage("Another Updated Version: " + appInfo.getAppversion()
                                        + " of Our App is Available!! Please Update your app to use Our service.")
                                .setTitle("UPDATE AVAILABLE !!")
                                .show();
                    } else {
                        new AlertDialog.Builder(this)
                                .setTitle("Notice")
                                .setMessage(appInfo.getAppnotice())
                                .setCancelable(true)
                                .setPositiveButton("Ok", new OpenHomeClickListener(this))
                                .show();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package lookup fails, only the stack trace is printed and no dialog
                    // appears.
                    e.printStackTrace();
                }
            }
        } else {
            // The isverify flag is set before Forgotpassword opens, and finish removes this
            // activity so that Back does not return to it.
            balanceHolder.setIsverify(true);
            startActivity(new Intent(this, Forgotpassword.class));
            finish();
        }
    }
}
