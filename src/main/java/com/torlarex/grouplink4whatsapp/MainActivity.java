/*
 * Runs the home screen: a toolbar with a navigation drawer, two buttons that open the
 * latest-groups and category screens, and two dialogs that send group submissions and removal
 * reports to Firebase. At start it initialises the StartApp SDK and asks UpdateHelper to check for
 * a newer version, which reports back through onUpdateCheckListener. Both dialogs follow the same
 * flow. Each reads a name and a link, requires a non-empty name and requires the link to begin
 * with the WhatsApp invite prefix. It then hands a ModelClass to FirebaseHelper for additions or
 * to FireBaseHelper2 for reports, and both helpers are built on the same database root reference.
 */
package com.torlarex.grouplink4whatsapp;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torlarex.grouplink4whatsapp.m_FireBase.FireBaseHelper2;
import com.torlarex.grouplink4whatsapp.m_FireBase.FirebaseHelper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.startapp.android.publish.adsCommon.StartAppSDK;


public class MainActivity extends AppCompatActivity implements UpdateHelper.OnUpdateCheckListener{

    private DrawerLayout myDrawer;
    private ActionBarDrawerToggle myToggle;
    NavigationView navigationView;
    Button latest;
    Button catagory;

    /**
     * Writes submitted groups; it is built in onCreate from the database root, so it is null until
     * then.
     */
    FirebaseHelper helper;

    /**
     * Writes removal reports through the same root reference as helper.
     */
    FireBaseHelper2 helper2;

    /**
     * Rebound to the views of the newest add dialog each time displayInputDialog runs; the save
     * listener reads them only when tapped.
     */
    EditText nameEdit;
    EditText urlEdit;
    /**
     * Rebound the same way for the report dialog opened by displayInputDialog2.
     */
    EditText nameEdit2;
    EditText urlEdit2;

    /**
     * Required prefix for every submitted or reported link, 26 characters long; both dialogs
     * compare the start of the typed URL against it character by character.
     */
    String check = "https://chat.whatsapp.com/";
    String url,url2;
    /**
     * Result of the last prefix check, 0 for a match and -1 otherwise; both dialogs share it and
     * reset it at the start of every button tap.
     */
    int flag=0;

    DatabaseReference db;

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("WhatsApp Groups");
        toolbar.setLogo(R.drawable.ic_action_tool);
        toolbar.setLogo(R.mipmap.ic_launcher);
        setSupportActionBar(toolbar);

       StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // Registers this activity as the listener, so a found update arrives in
        // onUpdateCheckListener with the URL to open.
        UpdateHelper.with(this)
                .onUpdateCheck(this)
                .check();

        myDrawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button; syncState afterwards
        // makes the icon match the drawer's current open or closed state.
        myToggle = new ActionBarDrawerToggle(this, myDrawer, toolbar, R.string.app_name, R.string.app_name);
        myDrawer.setDrawerListener(myToggle);
        myToggle.syncState();

        navigationView = findViewById(R.id.navigation_menu);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()) {

                    case R.id.nav_rate: {
                        // Prefers the Play Store app, using the market scheme with this app's own
                        // package name.
                        Uri uri = Uri.parse("market://details?id="+getApplicationContext().getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // The store opens as a separate document in its own task and is not kept
                        // on the back stack once the user leaves it.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // no store app installed, fall back to the web page
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName())));
                        }

                    }
                    break;

                    case R.id.nav_share: {
                        // Plain-text share with the app's store page as the body, shown through a
                        // chooser so the user picks the target app each time.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        String shareBody = "Group Links For WHatsapp";
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                        String shareBodyText = "http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                        startActivity(Intent.createChooser(sharingIntent,"Share to Friends!"));
                    }
                    break;

                    case R.id.nav_about: {

                        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity.this);
                        View mView2 = getLayoutInflater().inflate(R.layout.about_layout, null);

                        mBuilder.setPositiveButton("OK !", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        TextView tx_version = mView2.findViewById(R.id.app_version);
                        // The version shown in About is this fixed string, not a value read from
                        // the package.
                        String vName = "1.5";
                        tx_version.setText("Version: " +vName);

                        TextView app_d = mView2.findViewById(R.id.app_dev);
                        app_d.setText(R.string.devel);
                        app_d.setSelected(true);

                        mBuilder.setView(mView2);
                        mBuilder.create().show();
                    }
                    break;
                }
                // Runs for every item, including ids the switch doesn't handle, and returning true
                // marks the item as handled.
                myDrawer.closeDrawer(Gravity.START);
                return true;
            }
        });

        latest = findViewById(R.id.latest_main);
        latest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent latest_page = new Intent(MainActivity.this,Latest.class);
                startActivity(latest_page);

            }
        });

        catagory = findViewById(R.id.all_main);
        catagory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent catagory_page = new Intent(MainActivity.this,AllCatagory.class);
                startActivity(catagory_page);

            }
        });

        // Root of the default Firebase database; both helpers write below this same reference.
        db = FirebaseDatabase.getInstance().getReference();
        helper = new FirebaseHelper(db);

        helper2 = new FireBaseHelper2(db);

        Button button_add = findViewById(R.id.add_groups);
        button_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                displayInputDialog();

            }
        });

        Button button_remove = findViewById(R.id.report_groups);
        button_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                displayInputDialog2();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Lets the drawer toggle consume taps on the toolbar's navigation icon before normal menu
        // handling.
        if (myToggle.onOptionsItemSelected(item))
            return true;

        return super.onOptionsItemSelected(item);

    }
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // shut.
        if (myDrawer.isDrawerOpen(GravityCompat.START)) {
            myDrawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Opens a non-cancelable add-group dialog, so back presses and outside touches don't close it;
     * only Close, a successful save or a link error do.
     */
    private void displayInputDialog() {

        final Dialog d = new Dialog(MainActivity.this);
        d.setContentView(R.layout.add_new);
        d.setCancelable(false);
        nameEdit = d.findViewById(R.id.nameEditText);
        urlEdit = d.findViewById(R.id.editText11);

        Button saveBtn = d.findViewById(R.id.saveBtn);
        Button closeBtn = d.findViewById(R.id.closeBtn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString();
                url = urlEdit.getText().toString();

                // The model is filled before validation but only reaches Firebase once both checks
                // pass.
                ModelClass m= new ModelClass();
                m.setTitle(name);
                m.setUrl(url);

                // link must start with the WhatsApp invite prefix
                flag = url.length() < check.length() ? -1 : 0;
                for(int i=0;i<check.length() && flag==0;i++)
                {
                    char c= url.charAt(i);
                    // This char d lives only inside the loop body, so the later d.dismiss() calls
                    // still reach the Dialog.
                    char d= check.charAt(i);
                    if(c!=d)
                    {
                        flag=-1;
                        break;
                    }
                }

                // The name is checked before the link, so an empty name shows a warning and leaves
                // the dialog open for correction, whatever the link holds.
                if(name.length()>0){

                    if(flag==0)
                    {

                        // Dismissal and the success alert happen only when save returns true; on
                        // false the dialog stays open and no message appears.
                        if(helper.save(m))
                        {
                            d.dismiss();

                            final SweetAlertDialog sDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                            sDialog.setTitleText("Success");
                            sDialog.setContentText("Group Will be Added Soon !!!");
                            sDialog.show();
                        }
                    }
                    else
                    {
                        // An invalid link closes the dialog, so the user must reopen it and type
                        // both fields again.
                        d.dismiss();

                        final SweetAlertDialog sDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE);
                        sDialog.setTitleText("Error");
                        sDialog.setContentText("Invalid Group Link");
                        sDialog.show();
                    }


                }
                else
                {
                    final SweetAlertDialog sDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sDialog.setTitleText("Warning");
                    sDialog.setContentText("Empty Group Name !!!");
                    sDialog.show();

                }

            }
        });

        d.show();

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();

            }
        });

    }

    /**
     * Report dialog with the same checks as displayInputDialog; the model goes to helper2, and the
     * warning text treats the name field as the category and reason.
     */
    private void displayInputDialog2() {
        final Dialog d = new Dialog(MainActivity.this);
        d.setContentView(R.layout.remove_group);
        d.setCancelable(false);
        nameEdit2 = d.findViewById(R.id.nameEditText1);
        urlEdit2 = d.findViewById(R.id.editText12);

        Button removeBtn = d.findViewById(R.id.removeBtn);
        Button cancelBtn2 = d.findViewById(R.id.closeBtn2);

        removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit2.getText().toString();
                url2 = urlEdit2.getText().toString();

                ModelClass m= new ModelClass();
                m.setTitle(name);
                m.setUrl(url2);

                // link must start with the WhatsApp invite prefix
                flag = url2.length() < check.length() ? -1 : 0;
                // Same prefix test as in the add dialog, applied to url2.
                for(int i=0;i<check.length() && flag==0;i++)
                {
                    char c= url2.charAt(i);
                    char d= check.charAt(i);
                    if(c!=d)
                    {
                        flag=-1;
                        break;
                    }
                }

                if (name.length() > 0) {

                    if (flag == 0) {

                        // As in the add dialog, only a true result from save closes the dialog and
                        // confirms.
                        if (helper2.save(m)) {
                            d.dismiss();

                            final SweetAlertDialog sDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                            sDialog.setTitleText("Success");
                            sDialog.setContentText("Group Will be Removed Soon !!!");
                            sDialog.show();

                        }

                    } else {
                        d.dismiss();

                        final SweetAlertDialog sDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.ERROR_TYPE);
                        sDialog.setTitleText("Error");
                        sDialog.setContentText("Invalid Group Link");
                        sDialog.show();

                    }

                } else {

                    final SweetAlertDialog sDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sDialog.setTitleText("Warning");
                    sDialog.setContentText("Empty Group Category and Reason !!!");
                    sDialog.show();

                }
            }
        });

        d.show();

           cancelBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });


    }

    /**
     * Blocks further use with a non-cancelable dialog whose only choices are opening urlApp or
     * exiting.
     */
    @Override
    public void onUpdateCheckListener(final String urlApp) {

        new AlertDialog.Builder(this).setTitle("Update Available")
                .setCancelable(false)
                .setMessage("Please update to new version to continue use")
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore(urlApp);
                            }
                        })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Exit leaves no way back into the app: the task goes to the background
                        // and then the process is ended.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                }).create().show();
    }

    private void redirectStore(String updateUrl) {
        // The update URL opens in whichever app handles it, in a task of its own; a URL that no
        // installed app can view makes startActivity throw ActivityNotFoundException.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
