package com.welvavik.wallpaper.parrotsdulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class scenarios extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    SharedPreferences swim;
    boolean lavluv;
    private Gallery together;
    private ImageView respects;
    private soothing milk;
    private Bitmap partners;
    String uncensored,harshul,crashes,cage,apparel,where,clara,thief,chips,hero,almighty,akalmash;
    String vein,needs,adaptive,nelly,traveling,reflection,geforce,joke,scooter,obsession;
    long kirik;
    long ebay=0,creek=0;
    int mukunda=0;
    VersionedSettings ladyboy,implant,kashmir;
    RemoteSettings mLocalConfig,amazed,official;
    String fine,upskirt,salad,fremont,classified,krishna,nanny,geology,phrase,decisive,essex,bhagwant,ranajay,beginner;
    String channel;
    SharedPreferences.Editor irya;
    DatabaseReference neural;
    private ArrayList<Integer> submarine;
    private ArrayList<Integer> cake;
    Long sarang,comet;
    long kaashinaath,gamma;
    int antigua,hike;
    int ensemble;
    FirebaseDatabase textures;
    boolean stout,education;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ebay=0;
        creek=0;
        swim=getSharedPreferences("deficit",Context.MODE_PRIVATE);
        irya=swim.edit();
        raymond();
        where="";
        uncensored=swim.getString("denotes",where);
        akalmash=swim.getString("volt",where);
        harshul=swim.getString("mickey",where);
        nanny=swim.getString("amer",where);
        krishna=swim.getString("fidelity",where);
        apparel=swim.getString("committed",where);
        fremont=swim.getString("talank",where);
        ranajay=swim.getString("mandar",where);
        fine=swim.getString("evolution",where);
        classified=swim.getString("kamraj",where);
        phrase=swim.getString("rancho",where);
        decisive=swim.getString("theater",where);
        essex=swim.getString("wills",where);
        bhagwant=swim.getString("dheemant",where);
        channel=swim.getString("peer",where);
        obsession=swim.getString("scratch",where);
        crashes=swim.getString("cutlery",where);
        salad=swim.getString("conduit",where);
        upskirt=swim.getString("editing",where);
        cage=swim.getString("bibhavasu",where);
        needs=swim.getString("pseudo",where);
        vein=swim.getString("medline",where);
        hero=swim.getString("anabolic",where);
        clara=swim.getString("browns",where);
        thief=swim.getString("absent",where);
        chips=swim.getString("scared",where);
        geforce=swim.getString("regulator",where);
        almighty=swim.getString("officer",where);
        traveling=swim.getString("knock",where);
        adaptive=swim.getString("taste",where);
        reflection=swim.getString("carolina",where);
        akalmash=swim.getString("volt",where);
        scooter=swim.getString("titir",where);
        nelly=swim.getString("thinking",where);
        joke=swim.getString("parents",where);


        // If neither "charu" nor "denotes" is stored, parseLong gets "" and throws
        // NumberFormatException. The same holds for "nedumaran".
        kaashinaath=Long.parseLong(swim.getString("charu",uncensored));
        gamma=Long.parseLong(swim.getString("nedumaran",uncensored));

        antigua=Integer.parseInt(swim.getString("charu",uncensored));
        antigua=Integer.parseInt(swim.getString("charu",uncensored));
        try {
            int versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(),0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        mukunda=0;
        AdCoordinator.init(this);
        // nextInt needs a positive bound, so "charu" must parse to at least 1. kirik falls in
        // 1..antigua.
        kirik=new Random().nextInt((int)antigua)+1;

        irya=swim.edit();
        irya.putString("picture",apparel);
        irya.putLong("enrolment",swim.getLong("enrolment",0)+1);

        irya.putLong("alice",0);
        irya.putLong("delighted",0);
        irya.putLong("outlying",0);
        // Each "shapiro" key gets its own independent draw in 1..antigua.
        long kaash=new Random().nextInt((int)antigua)+1;
        irya.putLong("shapiro"+nanny,kaash);
        kaash=new Random().nextInt((int)antigua)+1;
        irya.putLong("shapiro"+krishna,kaash);
        kaash=new Random().nextInt((int)antigua)+1;
        irya.putLong("shapiro"+fremont,kaash);
        kaash=new Random().nextInt((int)antigua)+1;
        irya.putLong("shapiro"+ranajay,kaash);
        kaash=new Random().nextInt((int)antigua)+1;
        irya.putLong("shapiro"+classified,kaash);
        kaash=new Random().nextInt((int)antigua)+1;
        irya.putLong("shapiro"+phrase,kaash);
        kaash=new Random().nextInt((int)antigua)+1;
        irya.putLong("shapiro"+essex,kaash);
        kaash=new Random().nextInt((int)antigua)+1;
        irya.putLong("shapiro"+bhagwant,kaash);
        irya.putBoolean("traveler",true);
        irya.putBoolean("fantasy",false);
        irya.putString("sorted",swim.getString("induced",where));
        irya.apply();
        // apply() updates the in-memory preferences at once, so reads right after this see the new
        // values even before the disk write finishes.
        swim=getSharedPreferences("deficit",Context.MODE_PRIVATE);

        stationery();
        Gson gson2 = new Gson();
        String jsonini = swim.getString("bounds",where);
        implant=new VersionedSettings();
        comet=0L;
        // An empty "bounds" means there is no cached config. comet then stays 0, and when() below
        // seeds the defaults locally.
        if (!jsonini.equals(where)) {
            implant.har = gson2.fromJson(jsonini,RemoteSettings.class);
            comet=swim.getLong("madhuk",0);
            implant.yarn=comet;
        }
        if(comet==0) {
            when();
            comet=kaashinaath;
        }
        // With a network and Play Services available, the remote "yarn" value is compared against
        // the cached "madhuk" (comet). Offline, or on any failure, the cached config is applied
        // only when comet is at least kaashinaath.
        if(tactic()) {

            try {
                if (invented(this)) {
                    sarang=null;
                    textures = FirebaseDatabase.getInstance();
                    neural=textures.getReference(channel+swim.getString("kitts",where)).child("yarn");
                    education=false;
                    neural.addListenerForSingleValueEvent(new ValueEventListener() {
                         @Override
                         public void onDataChange(DataSnapshot dataSnapshot) {
                             education=true;
                             sarang = dataSnapshot.getValue(Long.class);

                             // No remote node yet: blast() publishes local defaults with yarn
                             // kaashinaath, and the comparison below treats that as the remote
                             // value.
                             if (sarang == null) {
                                 blast();
                                 sarang=new Long(kaashinaath);
                             }
                                 // Same version on both sides means the cached config is current,
                                 // so it is applied without a second read.
                                 if (sarang.longValue() == comet.longValue()) {
                                     emphasized();
                                 }
                                 else if (sarang == 999L && comet>=kaashinaath) {
                                     emphasized();
                                 }
                                 else {
                                     // Any other mismatch fetches the full remote node.
                                     // emphasized() runs only after that node has been stored.
                                     hastings();
                                 }


                         }
                        @Override
                        public void onCancelled(DatabaseError arg0) {
                            education = true;
                            if (getSharedPreferences("deficit", Context.MODE_PRIVATE).getBoolean("fantasy", false)) {
                                Toast.makeText(scenarios.this, arg0.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (comet >= kaashinaath) {
                                emphasized();
                            }
                        }

                     });

                }

                else{
                    if (getSharedPreferences("deficit", Context.MODE_PRIVATE).getBoolean("fantasy", false)) {
                        Toast.makeText(scenarios.this, "mention", Toast.LENGTH_LONG).show();
                    }
                    if (comet >= kaashinaath) {
                        emphasized();
                    }
                }


            } catch (Exception ex) {
                if (getSharedPreferences("deficit", Context.MODE_PRIVATE).getBoolean("fantasy", false)) {
                    Toast.makeText(scenarios.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (comet >= kaashinaath) {
                    emphasized();
                }
            }

        }
        else{
            if (comet >= kaashinaath) {
                emphasized();
            }
        }

    }

    private void framed() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, ensemble);

    }

    /**
     * Builds the default config from preferences and writes it with yarn kaashinaath under
     * channel+"kitts". Each parseLong throws if its key is missing or not numeric.
     */
    private void blast() {

        amazed=new RemoteSettings();

        amazed.umrao=Long.parseLong(swim.getString("propulsion",where));
        amazed.walls=0L;
        amazed.nibodh=Long.parseLong(swim.getString("sunasi",where));
        amazed.rave=Long.parseLong(swim.getString("sybase",where));
        amazed.bargaining=Long.parseLong(swim.getString("stare",where));
        amazed.dept=swim.getString("urging",where);
        amazed.ampland=swim.getString("haha",where);
        amazed.perfume=swim.getString("belonged",where);

        amazed.mice=upskirt;

        amazed.finland11=where;
        amazed.finland12=where;
        amazed.finland21=where;
        amazed.finland22=where;
        amazed.finland31=where;
        amazed.finland32=where;
        amazed.finland41=where;
        amazed.finland42=where;

        VersionedSettings newHistory=new VersionedSettings();
        newHistory.yarn=kaashinaath;
        newHistory.har=amazed;

        textures.getReference(channel+swim.getString("kitts",where)).setValue(newHistory);


    }

    /**
     * Same defaults as blast(), but stored locally as "bounds", with "madhuk" set to kaashinaath
     * instead of being sent to the database.
     */
    private void when() {

        amazed=new RemoteSettings();

        amazed.umrao=Long.parseLong(swim.getString("propulsion",where));
        amazed.walls=0L;
        amazed.nibodh=Long.parseLong(swim.getString("sunasi",where));
        amazed.rave=Long.parseLong(swim.getString("sybase",where));
        amazed.bargaining=Long.parseLong(swim.getString("stare",where));
        amazed.dept=swim.getString("urging",where);
        amazed.ampland=swim.getString("haha",where);
        amazed.perfume=swim.getString("belonged",where);

        amazed.mice=upskirt;

        amazed.finland11=where;
        amazed.finland12=where;
        amazed.finland21=where;
        amazed.finland22=where;
        amazed.finland31=where;
        amazed.finland32=where;
        amazed.finland41=where;
        amazed.finland42=where;

        Gson gson1 = new Gson();
        String jsonStr1 = gson1.toJson(amazed);

        irya.putLong("madhuk",kaashinaath);
        irya.putString("bounds",jsonStr1);
        irya.apply();
        swim=getSharedPreferences("deficit", Context.MODE_PRIVATE);

    }

    private void hastings() {


        textures.getReference(channel+swim.getString("kitts",where)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ladyboy=null;
                ladyboy = dataSnapshot.getValue(VersionedSettings.class);

                // A null remote node leaves the cache as it was, and emphasized() is not called.
                if (ladyboy!=null) {
                    irya=swim.edit();
                    Gson gson3 = new Gson();
                    String jsonST = gson3.toJson(ladyboy.har);
                    irya.putString("bounds",jsonST);
                    irya.putLong("madhuk",ladyboy.yarn);
                    irya.apply();
                    swim=getSharedPreferences("deficit",Context.MODE_PRIVATE);

                    emphasized();
                }



            }

            @Override
            public void onCancelled(DatabaseError arg0) {
                Toast.makeText(scenarios.this,"implement", Toast.LENGTH_LONG).show();
            }
        });

    }

    private void emphasized() {

        swim.getString("bounds",where);
        Gson gson = new Gson();
        official=gson.fromJson(swim.getString("bounds",where),RemoteSettings.class);

        // "traveler" stays true only when kirik is at most umrao. For example, with antigua 100
        // and umrao 30, kirik 1..30 keeps it true, about a 30% chance per launch.
        if (kirik>official.umrao) {
            irya.putBoolean("traveler",false);
            irya.apply();
            swim=getSharedPreferences("deficit",Context.MODE_PRIVATE);
        }


        // When mice matches salad, "fantasy" is set. That flag enables the error toasts in
        // onCreate, and this branch skips the checks below.
        if(official.mice.equals(salad)) {
            irya.putBoolean("fantasy",true);
            irya.apply();
            swim=getSharedPreferences("deficit",Context.MODE_PRIVATE);
        }
        else{
            // A null field is replaced with "" before being handed to PlacementSettings.
            if(official.finland21 ==null)
                official.finland21="";

            PlacementSettings abc=new PlacementSettings(official.finland21);
            // Acts only while both AdCoordinator counts are below the limits parsed from finland21,
            // "depend" is below 1, and "traveler" is still true.
            if (AdCoordinator.displaysToday(this,fremont)<abc.displayLimit && AdCoordinator.clicksToday(this,fremont)<abc.clickLimit && swim.getLong("depend",0)<1L && swim.getBoolean("traveler",false)) {
                if (AdCoordinator.countEntryAndAllow(this, fremont, abc.entryOffset, abc.entryInterval, abc.maxAdTimes)) {
                    AdCoordinator.setNetwork(abc.network);
                    AdCoordinator.loadAndShow(abc.placementId, this, abc.delay, fremont);
                }
            }

            if(official.finland22 ==null)
                official.finland22="";

            PlacementSettings def=new PlacementSettings(official.finland22);
            if (AdCoordinator.displaysToday(this,ranajay)<def.displayLimit && AdCoordinator.clicksToday(this,ranajay)<def.clickLimit && swim.getLong("depend",0)<1L && swim.getBoolean("traveler",false)) {
                AdCoordinator.setNetwork(def.network);
                AdCoordinator.preload(def.placementId, this, ranajay);
            }
        }



    }

    public boolean apache() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean write = result == PackageManager.PERMISSION_GRANTED;
        return write;
    }

    static void tele(scenarios scenarios, Bitmap bitmap) {

        scenarios.partners = bitmap;

    }

    static void girls(scenarios scenarios, soothing mask) {

        scenarios.milk = mask;

    }

    private void playoff(int which) {
        try (InputStream wallpaper = this.getResources().openRawResource(cake.get(which))) {
            this.setWallpaper(wallpaper);
            this.setResult(RESULT_OK);

            loyola();

        } catch (IOException e) {
            Log.e("crews", e.getMessage());
        }
    }

    private void sumitra() {


        Gson gson = new Gson();
        official=gson.fromJson(swim.getString("bounds",where),RemoteSettings.class);
        if(official.finland22 ==null)
            official.finland22="";

        PlacementSettings def=new PlacementSettings(official.finland22);
        if (AdCoordinator.displaysToday(this,ranajay)<def.displayLimit && AdCoordinator.clicksToday(this,ranajay)<def.clickLimit && swim.getLong("depend",0)<1L && swim.getBoolean("traveler",false)) {
            if (AdCoordinator.countEntryAndAllow(this,ranajay,def.entryOffset,def.entryInterval,def.maxAdTimes)) {
                if (AdCoordinator.isPreloaded(this)) {
                    AdCoordinator.showPreloaded(this, def.delay, ranajay);

                }
            }

        }
    }

    /** Populate the lists. */
    private void peeing(Resources res, String pkg, int imgs, int thumb) {
        String[] name1 = res.getStringArray(imgs);
        for (String img : name1) {
            // Names that don't resolve under type nelly are dropped, and that shifts the positions
            // of every later entry.
            int resID = res.getIdentifier(img, nelly, pkg);
            if(resID != 0) {
                cake.add(resID);
            }
        }
        for (String thumbImg : res.getStringArray(thumb)) {
            int resID = res.getIdentifier(thumbImg, nelly, pkg);
            if(resID != 0) {
                submarine.add(resID);
            }
        }
    }

    private void opener() {

        submarine= new ArrayList<Integer>(24);

        /** Fill an array with the full-size wallpaper images. */
        cake = new ArrayList<Integer>(24);

        /** Populate the lists. */
        peeing(
                this.getResources(),
                this.getApplication().getPackageName(),R.array.cumfiesta,R.array.ketan
        );

    }

    public void loyola() {
        // Both counters are incremented before the next screen opens.
        irya=swim.edit();
        irya.putString("spans",swim.getString("vyasa",where));
        irya.putLong("alice",swim.getLong("alice",0)+1);
        irya.putLong("catalan",swim.getLong("catalan",0)+1);
        irya.apply();
        swim=getSharedPreferences("deficit",Context.MODE_PRIVATE);

        Intent intent = new Intent(this, newcastle.class);
        startActivity(intent);
    }

    public void walmart() {
        // Same as loyola(), but it stores the joined save name and counts downloads on separate
        // keys.
        irya=swim.edit();
        irya.putString("spans",swim.getString("largely",where)+swim.getString("pilot",where)+clara+geology+hero+almighty);
        irya.putLong("delighted",swim.getLong("delighted",0)+1);
        irya.putLong("authorizes",swim.getLong("authorizes",0)+1);
        irya.apply();
        swim=getSharedPreferences("deficit",Context.MODE_PRIVATE);
        Intent intent = new Intent(this, newcastle.class);
        startActivity(intent);
    }

    /** Return an single image View. */
    private class ImageAdapter extends BaseAdapter {


        private LayoutInflater overlooked;

        ImageAdapter(scenarios scenarios) {

            overlooked = scenarios.getLayoutInflater();

        }

        public int getCount() {

            return submarine.size();

        }


        public Object getItem(int position) {

            return position;

        }


        public long getItemId(int position) {
            return position;
        }


        public View getView(int position, View convertView, ViewGroup parent) {
                mukunda++;
            Gson gson = new Gson();
            official=  gson.fromJson(swim.getString("bounds",where),RemoteSettings.class);
            if (official!=null) {
                if (creek == 0) {
                    // The first trigger needs more than nibodh+5 views. For example, nibodh 10
                    // fires on the 16th getView. After that, each trigger needs more than rave
                    // views since the last one.
                    if (mukunda-5 > official.nibodh) {
                        sumitra();
                        mukunda = 0;
                        creek = creek + 1;
                    }
                } else {
                    if (mukunda > official.rave) {
                        sumitra();
                        mukunda = 0;
                        creek = creek + 1;
                    }
                }
            }
            // Constructs a new ImageView if none was provided
            ImageView frequency;
            if (convertView == null) {

                frequency = (ImageView) overlooked.inflate(R.layout.shakira, parent, false);

            } else {

                frequency = (ImageView) convertView;
            }
            // Gallery positions index submarine here and cake elsewhere, so both arrays must
            // resolve the same number of names in the same order.
            int resource = scenarios.this.submarine.get(position);
            frequency.setImageResource(resource);
            Drawable drawable = frequency.getDrawable();
            if(drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("alle", String.format("cnet", resource, position));
            }
            return frequency;

        }
    }
    private void oneself(int which) {


        InputStream raw = scenarios.this.getResources().openRawResource(cake.get(which));
        Bitmap old = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File cachePath = new File(scenarios.this.getCacheDir(), vein);
            cachePath.mkdirs(); // don't forget to make the directory
            // The path is a plain string join with no separator added. It matches the file shared
            // below only when chips supplies the separator between the directory and the name.
            FileOutputStream stream = new FileOutputStream(cachePath + chips + needs + hero + geforce);
            old.compress(Bitmap.CompressFormat.PNG, antigua, stream);
            stream.close();
            old.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File imagePath = new File(scenarios.this.getCacheDir(), vein);
        File newFile = new File(imagePath, needs+hero+geforce);
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws.
        Uri contentUri = FileProvider.getUriForFile(scenarios.this, "com.welvavik.wallpaper.parrotsdulalwallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, joke));
        }
    }
    @Override
    protected void onDestroy() {
        AdCoordinator.release(this);
        super.onDestroy();
        // Cancels a decode still running so it does not post to a destroyed activity.
        if(milk != null && milk.getStatus() != AsyncTask.Status.FINISHED) {
            milk.cancel(true);
            milk = null;
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // A decode still in progress is cancelled before a new one starts, so the preview reflects
        // only the latest selection.
        if(milk != null && milk.getStatus() != AsyncTask.Status.FINISHED) {
            // Cancel any currently processing image load
            milk.arts();
        }
        if (!lavluv) {
            milk = (soothing)
                    new soothing(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
        // Do nothing.
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.panda:
                playoff(together.getSelectedItemPosition());
                break;
            case R.id.classify:
                // On Android M and later, storage access is a runtime permission. hike records
                // which action to resume once the user grants it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(apache()) {
                        membership(together.getSelectedItemPosition());
                        walmart();
                    } else {
                        hike=1;
                        framed();
                    }
                } else {
                    membership(together.getSelectedItemPosition());
                    walmart();
                }
                break;
            case R.id.cemetery:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(apache()) {
                        oneself(together.getSelectedItemPosition());
                    } else {
                        hike=2;
                        framed();
                    }
                } else {
                    oneself(together.getSelectedItemPosition());
                }
                break;
            default:
                break;
        }
    }

    @Override

    protected void onResume() {


        super.onResume();

        swim=getSharedPreferences("deficit",Context.MODE_PRIVATE);

        // ebay counts resumes. The first resume, which directly follows onCreate, is skipped.
        // Every later one re-runs the finland22 check.
        ebay=ebay+1;
        if(ebay>1) {

            boolean boolx=false;

            if(ebay==2) {
                boolx=true;
            }


            if (ebay>2) boolx=true;

            if (boolx) {
                PlacementSettings lede;
                if(official.finland22 ==null)
                    official.finland22="";

                lede = new PlacementSettings(official.finland22);

                // Same limits as in emphasized(), here read from finland22.
                if (AdCoordinator.displaysToday(this, ranajay) < lede.displayLimit && AdCoordinator.clicksToday(this, ranajay) < lede.clickLimit && swim.getLong("depend", 0) < 1L && swim.getBoolean("traveler", false)) {

                    // When isPreloaded() holds, the call repeats only if preloadPlacement differs from
                    // ranajay, and release() runs first.
                    if (AdCoordinator.isPreloaded(this)) {
                        if (!AdCoordinator.preloadPlacement.equals(ranajay)) {
                            AdCoordinator.release(this);
                            AdCoordinator.setNetwork(lede.network);
                            AdCoordinator.preload(lede.placementId, this, ranajay);
                        }
                    } else {
                        AdCoordinator.setNetwork(lede.network);
                        AdCoordinator.preload(lede.placementId, this, ranajay);
                    }
                }

            }
            if (!boolx)
                finish();


        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked. Only the first result decides, and hike selects the
        // action that was waiting.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hike == 1) {
                membership(together.getSelectedItemPosition());
                walmart();
            }
            if (hike == 2) {
                oneself(together.getSelectedItemPosition());
            }
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdCoordinator.handleResult(requestCode,resultCode,data);
    }

    private void membership(int which) {
        Bitmap b = BitmapFactory.decodeStream(scenarios.this.getResources().openRawResource(
                cake.get(which)));
        // geology is looked up by the same index in the unfiltered name array. It matches
        // cake.get(which) only when no earlier name was dropped.
        geology = scenarios.this.getResources().getStringArray(
                R.array.cumfiesta)[which];
        String savefile = "";

        savefile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + chips + swim.getString("pilot",where) + clara + geology + hero + almighty;

        File file = new File(savefile);
        InputStream ins = scenarios.this.getResources().openRawResource(
                getResources().getIdentifier(geology,
                        nelly, scenarios.this.getPackageName()));
        try {
            surf(ins, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void surf(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        FileOutputStream out = new FileOutputStream(dst);
        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream, which ends the copy.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
        indians(dst);
    }



    private void indians(File dst) {
        ContentValues v = new ContentValues();
        v.put(clara + traveling, dst.getAbsolutePath());
        v.put(reflection, needs + "/*");
        v.put(adaptive, System.currentTimeMillis());
        scenarios.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    public static boolean frankfurt(String path) {
        File dir = new File(path);
        boolean mkdirs = true;
        // Returns true when the directory already exists, or when mkdirs managed to create it.
        if (!dir.exists()) {
            mkdirs = dir.mkdirs();
            if(!mkdirs) {
                Log.e("faction :: ", "host");
            }
        }
        return mkdirs;
    }
    public boolean invented(Context context) {
        int err = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (err == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;

        }

    }



    /**
     * Loads the decoded key/value pairs into "deficit". It must run before the getString calls in
     * onCreate, which read these keys. The returned string is always empty.
     */
    private String raymond() {
        BufferedReader reader = null;
        try {
            InputStream is = getResources().openRawResource(R.raw.mechanics);
            reader = new BufferedReader(new InputStreamReader(is));
            // The whole raw resource is read into a buffer sized from available(), and a single
            // read call fills it.
            int n = is.available();
            char[] b = new char[n];
            reader.read(b);
            reader.close();
            String fullFileContent = new String(b);

            // The decoding key is itself the hex output of disasters. The raw file therefore
            // decodes only against exactly these two literal arguments.
            final String decodedFileContent = bosses(fullFileContent,
                    disasters("com.welvavik.wallpaper.parrotsdulalwallpapergoogle", "repapllawlaludstorrap.repapllaw.sotrrap.moc"));
            irya=swim.edit();
            // Each decoded line is split on double quotes. For a line shaped "k" = "v", the parts
            // are ["", k, " = ", v], so the key is part 1 and the value is part 3. Lines with
            // fewer than four parts are skipped.
            final String[] lines = decodedFileContent.split("\n");
            for (int i = 0 ; i < lines.length ; i++)
            {
                final String[] values = lines[i].split("\"");
                if (values.length > 3) {
                    final String key = values[1];
                    final String value = values[3];
                    irya.putString(key,value);
                }
            }
            irya.apply();
            swim=getSharedPreferences("deficit",Context.MODE_PRIVATE);
        } catch (IOException ex) {
            Log.e(ContentValues.TAG, ex.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    Log.e(ContentValues.TAG, ex.getMessage());
                }
            }
        }
        return "";
    }



    private void stationery() {

        mukunda=0;
        setContentView(R.layout.sense);

        // The lists must be filled before the adapter is set, because getCount reads submarine.
        opener();

        setContentView(R.layout.sense);

        /** Configure the Gallery */
        this.together = ((Gallery) scenarios.this.findViewById(R.id.separate));
        together.setAdapter(new ImageAdapter(this));

        // Set a listener to know when an item is selected
        this.together.setOnItemSelectedListener(this);

        this.together.setCallbackDuringFling(false);

        findViewById(R.id.panda).setOnClickListener(this);

        findViewById(R.id.classify).setOnClickListener(this);
        findViewById(R.id.cemetery).setOnClickListener(this);



        this.respects = ((ImageView) scenarios.this.findViewById(R.id.gucci))	;

    }

    /**
     * Decodes a hex string by XOR. Each pair of hex digits becomes one byte, XORed with the key
     * character at half that index. For example, "41" is 65, and XOR with a key char of 1 gives
     * 64, which is '@'. The source must have even length, otherwise the last substring call
     * throws.
     */
    private static String bosses(String sourceData, String key) {
        StringBuilder decrypted = new StringBuilder();
        // The key is doubled until it covers one character per hex pair. For example, a 3-char key
        // and a 14-digit source needing 7 chars grow the key to 6, then 12 characters.
        while (key.length() < sourceData.length() / 2) {
            key = key + key;
        }
        for (int i = 0; i < sourceData.length(); i = i + 2) {

            Integer charSource = Integer.parseInt(sourceData.substring(i, i + 2), 16);
            char charKey = key.charAt(i / 2);
            charSource = charSource ^ charKey;
            String hexResult = Character.toString ((char) charSource.intValue());
            decrypted.append(hexResult);
        }
        return decrypted.toString();
    }

    /**
     * XORs each character with the key and writes the result as hex. For example, 'a' (0x61) XOR
     * 'b' (0x62) is 0x03, written "03". A single digit is padded to two, so results up to 0xFF
     * give exactly two digits per character.
     */
    private static String disasters(String sourceData, String key) {
        String encryptedData = "";
        while (key.length() < sourceData.length()) {
            key = key + key;
        }
        for (int i = 0; i < sourceData.length(); i++) {

            Integer intSourceData = Integer
                    .valueOf(sourceData.charAt(i));
            Integer intKey = Integer.valueOf(key.charAt(i));
            Integer xoredResult = intSourceData ^ intKey;
            String xoredResultString = Integer.toHexString(xoredResult);
            if (xoredResultString.length() < 2) {
                xoredResultString = '0' + xoredResultString;
            }
            if (i == 0) {
                encryptedData = xoredResultString;
            } else {
                encryptedData = encryptedData + xoredResultString;
            }
        }
        return encryptedData;
    }

    private boolean tactic() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as offline.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;

    }

    class soothing extends AsyncTask<Integer, Void, Bitmap> {

        scenarios hunter;
        BitmapFactory.Options options;

        soothing(scenarios hunter) {
            this.hunter = hunter;
            options = new BitmapFactory.Options();
            options.inDither=false;
            options.inPreferredConfig=Bitmap.Config.ARGB_8888;
        }

        void arts() {
            options.requestCancelDecode();
            super.cancel(true);
        }
        @Override
        protected Bitmap doInBackground(Integer... params) {

            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(hunter.getResources(), hunter.cake
                        .get(params[0]),options);
            } catch (OutOfMemoryError e) {

                return null;

            }

        }

        @Override

        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap == null) {

                return;
            }

            if (!isCancelled() && !options.mCancel) {

                // The previous preview bitmap is recycled only when a new one is about to replace
                // it.
                if (hunter.partners != null) {
                    hunter.partners.recycle();
                }
                ImageView imageView = hunter.respects;
                imageView.setImageBitmap(bitmap);
                scenarios.tele(hunter, bitmap);
                Drawable drawable = imageView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();
                // The finished task drops its own reference, so onDestroy has nothing left to
                // cancel.
                scenarios.girls(hunter, null);
            } else {

                // A result that arrives after cancellation is never shown, so it is recycled here.
                bitmap.recycle();
            }

        }

    }


}
