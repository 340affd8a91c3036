/*
 * Shows the device's videos in a list and starts Videoplayer for the one chosen. onCreate wires up
 * the views, a screen on/off receiver and the ads, then runs LoadVideoListTask. That task builds
 * the list in the background, from the local database or from MediaStore, and hands it to setlist
 * on the UI thread. A tap, the "all" command or a successful surch builds a content URI from the
 * entry's stored _ID and starts the player. The videoDetails field is written by the task and read
 * by every click and search path.
 */
package com.main.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import database.DatabaseManager;

import java.util.ArrayList;

import util.Sharedpreferncezxing;

public class VideoHome extends Activity {
     /**
      * False for the first load, so cached database rows are used; the refresh button sets it
      * true, which forces a rebuild from MediaStore.
      */
     private boolean delete;
     private TextView header;
     ListView videoList;
     private ProgressBar progressBar;
     private ProgressDialog progressDialog;
     /**
      * Replaced by the background task on each load; the click, search and "all" handlers index
      * into it by list position.
      */
     ArrayList<VideoInfo>videoDetails ;
     String tag="VideoHome";
     DatabaseManager db;
     ImageButton refreshbtn;
     private  InterstitialAd interstitial;
    RadioButton playasmp3;
    AdRequest adRequest;
    // set to 1 once a search has found a match
    private int matchFound = 0;

   private RewardedVideoAd mRewardedVideoAd;
   Sharedpreferncezxing shar;
    /**
     * Registered in onCreate and unregistered in onDestroy, so those two calls must stay paired.
     */
    private MyBroadCastReciever reciever = new MyBroadCastReciever();
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vedioviewlist);
        shar=new Sharedpreferncezxing(getApplicationContext());
        // Screen on and off broadcasts reach only receivers registered at runtime, so this
        // registration is what makes onReceive run.
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(reciever, screen);
        progressBar=findViewById(R.id.progressbarinc);
        videoList=findViewById(R.id.videoList);
        header=findViewById(R.id.headername);
        refreshbtn=findViewById(R.id.refreshbtn);
        playasmp3=findViewById(R.id.playasmp3);
        playasmp3.setVisibility(View.GONE);
        shar.savepaly("home");
        AdView mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()                 .build();
        mAdView.loadAd(adRequest);
        // Prepare the Interstitial Ad//
        interstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

                header.setText("Video Files");
        db=new DatabaseManager(getApplicationContext());
        delete=false;
        refreshbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                say(false);
                delete=true;
                // Each refresh starts a new task that calls deletvideo and rescans MediaStore.
                new LoadVideoListTask(delete,"Refreshing...").execute();
            }
        });



        initializeList();
        loadRewardedVideoAd();
        // The interstitial is requested only when some network is active, and its listener shows
        // the ad as soon as it finishes loading.
        if (isNetworkAvailable()) {
        // INITIATE
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }
            public void onAdClosed() {

            }
        });
        interstitial.loadAd(adRequest);

         }
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                // Stores the list position, as a string, through saveplayerurl.
                shar.saveplayerurl(String.valueOf(position));
                // var repit off set default
                shar.saverepit("off");
                say(false);
                VideoInfo item = videoDetails.get(position);
                String path = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + videoDetails.get(position).getPath();

                Log.i("url load oncreat",path);
                Intent intent = new Intent(getApplicationContext(), Videoplayer.class);
                intent.putExtra("uri", path);
                intent.putExtra("id",position);
                intent.putExtra("title",item.getTitle());
                intent.putExtra("duration",item.getDuration());
                startActivityForResult(intent, 1);
               /// fron this to finish this vid home page destroy
                finish();


            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(reciever);
    }

    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A player returning RESULT_FIRST_USER ends the whole process.
        if (resultCode == RESULT_FIRST_USER) {
            Log.i("mvp",  "Terminating app...");
            android.os.Process.killProcess(android.os.Process.myPid());

        }
    }


    private void initializeList() {
        // Uses the current delete flag, which is false here, so a non-empty database is read
        // instead of rescanning.
        new LoadVideoListTask(delete,"Refreshing...").execute();

    }


    public void setlist(ArrayList<VideoInfo> videoInfos){
        // Builds a new adapter on every load, replacing any earlier one.
        MyArrayAdapter adapter= new MyArrayAdapter(getApplicationContext(),R.layout.vediolistdeatiles,videoInfos);
        videoList.setAdapter(adapter);
        play("say");

    }

    /**
     * Inputs that match no branch, such as " " or a 5-character string, do nothing.
     */
    public void play(String item){
        String uri;
        // Any 4-character string other than "say" starts a search; "all" has three characters and
        // plays the first video.
        if (!item.equals(" ") && !item.equals("say") && item.length()==4){
                // The loading dialog is created here and dismissed at the end of surch, so surch
                // must only be reached through this branch.
                progressDialog=new ProgressDialog(this);
                progressDialog.setMessage("Loding");
                progressDialog.show();
                progressDialog.setCancelable(false);
                surch(item);
        }
        else if(item.equals("all")){
                // Needs a non-empty list; the first entry is started with id 0 and this screen is
                // finished.
                VideoInfo item1 = videoDetails.get(0);
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + item1.getPath();
                Intent intent = new Intent(getApplicationContext(), Videoplayer.class);
                intent.putExtra("uri", uri);
                intent.putExtra("id", 0);
                intent.putExtra("title", item1.getTitle());
                intent.putExtra("duration", item1.getDuration());
                startActivity(intent);
                 finish();
        }else if(item.equals("say")){
                say(true);
        }

    }

    public void surch(String item) {
        // Linear scan in which the first matching entry wins and the loop stops.
        for (int i = 0; i < videoDetails.size(); i++) {
            VideoInfo item1 = videoDetails.get(i);
            String path = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + item1.getTitle();
            if (path.toLowerCase().contains(item.split(" ")[1])) {
                // The URI is built from the matched entry's MediaStore _ID, as onItemClick does.
                path = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + item1.getPath();
                Log.i("mvp", "in asyncronized...");
                Intent intent = new Intent(getApplicationContext(), Videoplayer.class);
                intent.putExtra("uri", path);
                intent.putExtra("title", item1.getTitle());
                intent.putExtra("duration", item1.getDuration());
                intent.putExtra("id", i);

                startActivityForResult(intent, 1);
                // matchFound is never reset, so after one match later failed searches no longer play
                // the no-match sound.
                matchFound = 1;
                break;

            }
        }
        progressDialog.dismiss();
        if (matchFound != 1) {
            // A match only sets the flag; the no-match sound and say(true) run when the loop ends
            // without one.
            MediaPlayer nomatchfound = MediaPlayer.create(this, R.raw.nomachfound);
            nomatchfound.start();
            say(true);

        }
    }

    public void displayInterstitial() {
        // Shows the interstitial only once it has loaded; otherwise the call does nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    // load rewarded video ad on create
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.rewardvideo),new AdRequest.Builder().build());
    }
    // check internet connnected
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Any active network counts; its connection state is not checked.
        return activeNetworkInfo != null;

    }
//Brodcast resiver Defined
    public class MyBroadCastReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Both actions are only logged.
            if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
                Log.d("ACTION_SCREEN_OFF","ok");

            }else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
                Log.d("ACTION_SCREEN_ON","ok");

            }

        }
    }

    private void say(boolean loading) {
    }

    /**
     * Loads the video list off the UI thread. onPreExecute shows a progress dialog with the given
     * text, and doInBackground returns the list and also stores it in videoDetails. onPostExecute
     * then closes the dialog and passes the list to setlist.
     */
    private class LoadVideoListTask extends AsyncTask<Void,Void,ArrayList<VideoInfo>> {
        int j;
        private Context contex = null;
        /**
         * Built with the activity as its context when the task is constructed, which must happen
         * on the UI thread.
         */
        ProgressDialog dialog = new ProgressDialog(VideoHome.this);
        boolean balnk=true;
        boolean delete;
        String tex;
        public LoadVideoListTask(boolean delete, String s) {
            this.delete=delete;
            this.tex=s;

        }

        @Override
        protected void onPreExecute(){
            // The dialog is new for each task and not yet shown, so the else branch sets it up and
            // shows it.
            if (dialog != null && dialog.isShowing()) {
                Log.d("sgow","ok");
            }else {
                this.dialog.setMessage(tex);
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.show();
                super.onPreExecute();
            }
           }

        @Override
        protected ArrayList<VideoInfo> doInBackground(Void... params) {

            // Refresh path: calls deletvideo, rescans MediaStore and writes each scanned entry
            // back to the database.
            if(delete){
                db.deletvideo();

                ContentResolver contentResolver = getContentResolver();
                // Column order matters, because the cursor reads _ID, DISPLAY_NAME and DURATION by
                // index 0, 1 and 2.
                String[] projection = new String[]{
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DURATION
                };
                // No selection or sort order is given, so every external video row comes back in
                // the provider's default order.
                Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, null);
                videoDetails = new ArrayList<VideoInfo>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String displayName = cursor.getString(1);
                    int duration = cursor.getInt(2);
                    // The _ID column is read again as text and stored as the path, which later
                    // becomes the last segment of the playback URI.
                    String p = cursor.getString(cursor.getColumnIndex(projection[0]));
                    videoDetails.add(new VideoInfo(id, displayName, duration, p));

                }
                cursor.close();
                for (int i=0;i<videoDetails.size();i++){
                    db.addvideo(videoDetails.get(i));
                }

            }else {

                // The stored list is fetched only to count it. With zero rows, the first run scans
                // MediaStore exactly as a refresh does, but without the delete.
                int storedCount=db.getAllvideo().size();
                if(storedCount==0){

                    ContentResolver contentResolver = getContentResolver();
                    String[] projection = new String[]{
                            MediaStore.Video.Media._ID,
                            MediaStore.Video.Media.DISPLAY_NAME,
                            MediaStore.Video.Media.DURATION
                    };
                    Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, null, null, null);
                    videoDetails = new ArrayList<VideoInfo>();
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String displayName = cursor.getString(1);
                        int duration = cursor.getInt(2);
                        String p = cursor.getString(cursor.getColumnIndex(projection[0]));
                        videoDetails.add(new VideoInfo(id, displayName, duration, p));
                    }
                    cursor.close();
                    for (int i=0;i<videoDetails.size();i++){
                        db.addvideo(videoDetails.get(i));

                    }
                }
                else {
                    // While cached rows are present, videos added to the device later stay hidden
                    // until the refresh button is pressed.
                    videoDetails=db.getAllvideo();
                }
            }

            return videoDetails;
        }

        @Override
        protected void onPostExecute(ArrayList<VideoInfo> result) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // Runs on the UI thread, so setlist can update the ListView.
            setlist(result);
        }
    }

}
