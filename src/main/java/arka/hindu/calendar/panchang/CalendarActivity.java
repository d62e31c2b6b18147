/*
 * Shows a month grid of calendar data for 2024 and 2025, plus a panel with today's details when
 * the device year is one of those two years. onCreate fills the today panel from the current
 * month's getList2 record, clamps the shown month into the covered range and builds a
 * GridCellAdapter. The arrow buttons change the shared month and year fields and rebuild the
 * adapter through setGridCellAdapterToDate. The adapter encodes each grid cell as a dash-separated
 * string in printMonth and decodes it in getView, where the string arrays loaded in onCreate turn
 * stored indexes into names. Tapping a day opens DetailsActivity with that cell's date, and the
 * activity also loads a native ad, checks for an immediate in-app update and offers rate and share
 * menu actions.
 */
package arka.hindu.calendar.panchang;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.navigation.ui.AppBarConfiguration;

import arka.hindu.calendar.panchang.databinding.ActivityCalendarBinding;
import arka.hindu.calendar.panchang.yr24.April2024;
import arka.hindu.calendar.panchang.yr24.August2024;
import arka.hindu.calendar.panchang.yr24.December2024;
import arka.hindu.calendar.panchang.yr24.February2024;
import arka.hindu.calendar.panchang.yr24.January2024;
import arka.hindu.calendar.panchang.yr24.July2024;
import arka.hindu.calendar.panchang.yr24.June2024;
import arka.hindu.calendar.panchang.yr24.March2024;
import arka.hindu.calendar.panchang.yr24.May2024;
import arka.hindu.calendar.panchang.yr24.November2024;
import arka.hindu.calendar.panchang.yr24.October2024;
import arka.hindu.calendar.panchang.yr24.September2024;
import arka.hindu.calendar.panchang.yr25.April2025;
import arka.hindu.calendar.panchang.yr25.August2025;
import arka.hindu.calendar.panchang.yr25.December2025;
import arka.hindu.calendar.panchang.yr25.February2025;
import arka.hindu.calendar.panchang.yr25.January2025;
import arka.hindu.calendar.panchang.yr25.July2025;
import arka.hindu.calendar.panchang.yr25.June2025;
import arka.hindu.calendar.panchang.yr25.March2025;
import arka.hindu.calendar.panchang.yr25.May2025;
import arka.hindu.calendar.panchang.yr25.November2025;
import arka.hindu.calendar.panchang.yr25.October2025;
import arka.hindu.calendar.panchang.yr25.September2025;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CalendarActivity extends AppCompatActivity {

    int versionCode;
    String url;
    ScrollView srvScroll;
    LinearLayout nativeAdLinearLayout;
    private static final int MY_REQUEST_CODE = 100;
    String myPack ;

    String date_month_year;
    /**
     * Current month's getList2 records, one per day, read at index day of month minus one; stays
     * null when the device year is neither 2024 nor 2025.
     */
    String[] todayRecords = null;

    private Calendar _calendar;
    /**
     * month is 1-based and, with year, is shared by onCreate, both arrow listeners and
     * setGridCellAdapterToDate; after onCreate clamps them they stay between January 2024 and
     * December 2025. or_year keeps the unclamped device year.
     */
    private int month, year,or_year;
    /**
     * Device day of month; picks today's record and, in printMonth, marks today's cell.
     */
    private int day_ch;
    private final static String dateTemplate = "MMMM yyyy";
    String[] ArrayMonth ;
    String[] ArrayWeek;
    String[] ArrayThidhi;
    String[] ArraySaka ;
    String[] ArrayStar ;
    String[] ArrayYog;
    String[] ArrayKar;
    String[] ArrayRasi;
    /**
     * cu_month is 0-based and set once in onCreate after clamping; printMonth compares against it
     * to flag today, so it does not follow arrow navigation.
     */
    private int cu_month,cu_year;
    private ActivityCalendarBinding binding;
    private ImageView prevMonth;
    private TextView currentMonth;
    private ImageView nextMonth;
    private GridView calendarView;
    private GridCellAdapter adapter;
    private AppBarConfiguration appBarConfiguration;


    // Native Ad (Max)

    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        setSupportActionBar(binding.toolbar);
        // The toolbar set on the line above is the action bar here, so getSupportActionBar returns
        // it and only its default title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Indexed by the 1-based month minus one, so it needs twelve entries.
        ArrayMonth = getResources().getStringArray(R.array.tp_arr_month);
        _calendar = Calendar.getInstance(Locale.getDefault());
        // Calendar.MONTH is 0-based, so adding one makes month 1-based, e.g. March gives 3.
        month = _calendar.get(Calendar.MONTH) + 1;
        year = or_year = _calendar.get(Calendar.YEAR);
        day_ch = _calendar.get(Calendar.DAY_OF_MONTH);

        // Each array below is indexed by numbers stored in the month data, so every stored index
        // must be within that array's length or parseInt lookups throw.
        ArrayWeek = getResources().getStringArray(R.array.tp_arr_week);
        ArrayThidhi=getResources().getStringArray(R.array.tp_arr_thidhi);
        ArraySaka= getResources().getStringArray(R.array.tp_arr_sakamonth);
        ArrayStar= getResources().getStringArray(R.array.tp_arr_star);
        ArrayYog=getResources().getStringArray(R.array.tp_arr_yog);
        ArrayKar= getResources().getStringArray(R.array.tp_arr_kar);
        ArrayRasi= getResources().getStringArray(R.array.tp_arr_rasi);

        // DAY_OF_WEEK runs from 1 for Sunday to 7, so fline is a 0-based ArrayWeek index; a
        // Wednesday gives 3.
        int fline = (_calendar.get(Calendar.DAY_OF_WEEK)) - 1;

        LinearLayout curLayout=findViewById(R.id.curLayout);
        LinearLayout curLayout2=findViewById(R.id.curLayout2);
        LinearLayout curLayout3=findViewById(R.id.curLayout3);
        TextView curDt = findViewById(R.id.curDt);
        TextView curDay = findViewById(R.id.curDay);


        // Starts the ad load now; the listener fills native_ad_layout and shows or hides
        // linearLayoutWid when a result arrives.
        createNativeAd();

        nativeAdLinearLayout = findViewById(R.id.linearLayoutWid);




        srvScroll = findViewById(R.id.scrollableContents);

        // The today panel needs a record for the device date, which exists only for 2024 and 2025;
        // for any other year its three layouts are hidden.
        if(year==2025||year==2024) {
            curLayout.setVisibility(View.VISIBLE);
            curLayout2.setVisibility(View.VISIBLE);
            curLayout3.setVisibility(View.VISIBLE);
            // 0-based month for both switches; each case takes that month's getList2 array, which
            // must hold a record for every day of the month.
            int currentMonth = month - 1;

            if(year==2024){
                switch (currentMonth) {
                    case 0:
                        todayRecords = January2024.getList2();
                        break;
                    case 1:
                        todayRecords = February2024.getList2();
                        break;
                    case 2:
                        todayRecords = March2024.getList2();
                        break;
                    case 3:
                        todayRecords = April2024.getList2();
                        break;
                    case 4:
                        todayRecords = May2024.getList2();
                        break;
                    case 5:
                        todayRecords = June2024.getList2();
                        break;
                    case 6:
                        todayRecords = July2024.getList2();
                            break;
                        case 7:
                            todayRecords = August2024.getList2();
                            break;
                        case 8:
                            todayRecords = September2024.getList2();
                            break;
                        case 9:
                            todayRecords = October2024.getList2();
                            break;
                        case 10:
                            todayRecords = November2024.getList2();
                            break;
                        case 11:
                            todayRecords = December2024.getList2();
                            break;

                }
            }
            else if(year==2025){
                switch (currentMonth) {
                    case 0:
                        todayRecords = January2025.getList2();
                        break;
                    case 1:
                        todayRecords = February2025.getList2();
                        break;
                    case 2:
                        todayRecords = March2025.getList2();
                        break;
                    case 3:
                        todayRecords = April2025.getList2();
                        break;
                    case 4:
                        todayRecords = May2025.getList2();
                        break;
                    case 5:
                        todayRecords = June2025.getList2();
                        break;
                    case 6:
                        todayRecords = July2025.getList2();
                        break;
                    case 7:
                        todayRecords = August2025.getList2();
                        break;
                    case 8:
                        todayRecords = September2025.getList2();
                        break;
                    case 9:
                        todayRecords = October2025.getList2();
                        break;
                    case 10:
                        todayRecords = November2025.getList2();
                        break;
                    case 11:
                        todayRecords = December2025.getList2();
                        break;
                }
            }
            // Today's record splits on "~-~"; the code reads field 1 colour code, 2 saka, 3 star,
            // 4 thidhi, 5 two "-"-separated values, 6 rasi, 7 yog, 8 kar and 10 paksha. Index
            // day_ch - 1 maps day 1 to element 0.
            String[] fields = todayRecords[day_ch - 1].split("~-~");



            // Field 4 is a comma list of index/text pairs; "3/a,4/b" gives ArrayThidhi[3] + " a",
            // then a comma and line break, then ArrayThidhi[4] + " b".
            String[] thidhiEntries = fields[4].split(",");
            String thidhi = "";
            for (int i = 0; i < thidhiEntries.length; i++) {
                // The != compares references; thidhi is the empty literal only before the first
                // append, so the separator is added before the second and later entries.
                if(thidhi!=""){
                    thidhi=thidhi+",\n";
                }
                String[] thidhiParts = thidhiEntries[i].split("/");
                thidhi=thidhi+ArrayThidhi[Integer.parseInt(thidhiParts[0])]+" "+thidhiParts[1];

            }



            // Only elements 1 and 2 of this split are read; element 0 is not used.
            String[] sakaParts = fields[2].split("/");

            String paksha = "";
            // Field 10 equal to "0" selects paksh0; any other value selects paksh1.
            if (fields[10].equals("0")) {
                paksha = getResources().getString(R.string.paksh0);
            } else {
                paksha = getResources().getString(R.string.paksh1);
            }

            // One moon label per thidhi entry, joined by "/": index 15 gives moonStat0, 14 gives
            // moonStat1, and any other index n shows the number n + 1, so entries "3/a,14/b" give
            // "4/" followed by moonStat1.
            String moon = "";
            for (int i = 0; i < thidhiEntries.length; i++) {
                String[] moonParts = thidhiEntries[i].split("/");
                if (!moon.equals("")) {
                    moon = moon + "/";
                }
                if (moonParts[0].equals("15")) {
                    moon = moon + getResources().getString(R.string.moonStat0);
                } else if (moonParts[0].equals("14")) {
                    moon = moon + getResources().getString(R.string.moonStat1);
                } else {
                    moon = moon + (Integer.parseInt(moonParts[0]) + 1);
                }
            }

            // sakaParts[1] is the saka month index into ArraySaka. sakaParts[2] is shown beside it in
            // curDtCl8.
            curDay.setText(ArrayWeek[fline] + "\n" + thidhi + "\n" +ArraySaka[Integer.parseInt(sakaParts[1])] + " "+ paksha + " " + moon );
            // Shows the device day, month name and year, e.g. day_ch 10 with month 5 reads
            // ArrayMonth[4].
            curDt.setText(day_ch+" "+ArrayMonth[month-1]+"\n"+year);

            // Colour code "R" shows the date in red; any other value uses near-black.
            if (fields[1].equals("R")) {
                curDt.setTextColor(Color.parseColor("#BA0303"));
            } else {
                curDt.setTextColor(Color.parseColor("#151515"));
            }

            TextView curDtCl2 = findViewById(R.id.curDtCl2);
            // Field 3 uses the same index/text pair format as the thidhi field, resolved through
            // ArrayStar.
            String[] starEntries = fields[3].split(",");
            String star = "";
            for (int i = 0; i < starEntries.length; i++) {
                if(star!=""){
                    star=star+",\n";
                }
                String[] starParts = starEntries[i].split("/");
                star=star+ArrayStar[Integer.parseInt(starParts[0])]+" "+starParts[1];

            }
            curDtCl2.setText(star);

            TextView curDtCl4 = findViewById(R.id.curDtCl4);
            // Field 7 follows the same pair format, resolved through ArrayYog.
            String[] yogEntries = fields[7].split(",");
            String yog = "";
            for (int i = 0; i < yogEntries.length; i++) {
                if(yog!=""){
                    yog=yog+",\n";
                }
                String[] yogParts = yogEntries[i].split("/");
                yog=yog+ArrayYog[Integer.parseInt(yogParts[0])]+" "+yogParts[1];

            }
            curDtCl4.setText(yog);

            TextView curDtCl6 = findViewById(R.id.curDtCl6);
            // Field 8 follows the same pair format, resolved through ArrayKar.
            String[] karEntries = fields[8].split(",");
            String kar = "";
            for (int i = 0; i < karEntries.length; i++) {
                if(kar!=""){
                    kar=kar+",\n";
                }
                String[] karParts = karEntries[i].split("/");
                kar=kar+ArrayKar[Integer.parseInt(karParts[0])]+" "+karParts[1];

            }
            curDtCl6.setText(kar);

            TextView curDtCl8 = findViewById(R.id.curDtCl8);
            curDtCl8.setText(ArraySaka[Integer.parseInt(sakaParts[1])]+" "+sakaParts[2]);

            TextView curDtCl10 = findViewById(R.id.textView4);
            TextView curDtCl11 = findViewById(R.id.textView5);
            TextView curDtCl13 = findViewById(R.id.textView6);

            // Field 5 holds two values split on "-"; the first goes to textView4 and the second to
            // textView5, so neither value may itself contain "-".
            String[] sunTimes = fields[5].split("-");
            curDtCl10.setText(sunTimes[0]);
            curDtCl11.setText(sunTimes[1]);

            // Field 6 is index/text; a text of "-" means none, which leaves just the ArrayRasi
            // name followed by a space.
            String[] rasiParts = fields[6].split("/");
            String rasi = "";
            if(!rasiParts[1].equals("-")) {
                rasi = rasiParts[1];
            }
            curDtCl13.setText(ArrayRasi[Integer.parseInt(rasiParts[0])]+" "+
                    rasi);
        }
        else{
            curLayout.setVisibility(View.GONE);
            curLayout2.setVisibility(View.GONE);
            curLayout3.setVisibility(View.GONE);

        }


        // Clamps the grid's starting month to the data range: a device year before 2024 opens
        // January 2024, one after 2025 opens December 2025. The today panel above already used the
        // unclamped values.
        if (year < 2024) {
            year = 2024;
            month = 1;
        }
        if (year > 2025) {
            year = 2025;
            month = 12;
        }

        // Must run before the adapter is built, because printMonth reads cu_month to mark today's
        // cell.
        cu_month = month - 1;
        cu_year =  year ;
        // Moves _calendar to the shown month and year while keeping the device day of month.
        _calendar.set(cu_year, cu_month, _calendar.get(Calendar.DAY_OF_MONTH));

        // Initialised  the GridView of calendar
        calendarView = findViewById(R.id.calendar);


        // Date Adapters  instance
        adapter = new GridCellAdapter(getApplicationContext(),
                R.id.calendar_day_gridcell, month, year);
        adapter.notifyDataSetChanged();
        calendarView.setAdapter(adapter);
        // Reads the adapter back from the grid, so it has to come after setAdapter.
        setGridViewHeightBasedOnChildren(calendarView, 7);

        currentMonth = findViewById(R.id.currentMonth);
        currentMonth.setText(ArrayMonth[month - 1] + " " + year);
        // Prev Month ImageView Click Listeners
        prevMonth = findViewById(R.id.prevMonth);
        prevMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(CalendarActivity.this, R.anim.image_click));
                // January 2025 steps back to December 2024; any other month steps back one, except
                // January 2024, where both conditions fail and nothing changes. printMonth also
                // hides this button there.
                if(month <= 1&&year==2025)
                {     month=12;
                    year--;
                    setGridCellAdapterToDate(month, year);
                }
                else if (month > 1||year!=2024) {
                        month--;
                    setGridCellAdapterToDate(month, year);
                }
            }
        });


        nextMonth = findViewById(R.id.nextMonth);
        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(CalendarActivity.this, R.anim.image_click));
                // December 2024 moves on to January 2025; any other month moves on one, except
                // December 2025, where both conditions fail and nothing changes. printMonth also
                // hides this button there.
                if (month > 11&&year==2024) {
                    month = 1;
                    year++;

                    setGridCellAdapterToDate(month, year);
                }
                else if(month <= 11||year!=2025)
                {     month++;

                    setGridCellAdapterToDate(month, year);
                }
            }

        });

        // One second after creation the page scrolls back to the top; Handler() binds to the
        // calling thread's looper, here the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srvScroll.smoothScrollTo(0,0);
            }
        }, 1000);

        // Runs last in onCreate; the update check answers asynchronously.
        checkUpdate();
    }

    /**
     * Asks the store for update info; only when an update is available and the immediate type is
     * allowed does it start the immediate flow, whose result returns to onActivityResult under
     * MY_REQUEST_CODE.
     */
    private void checkUpdate() {

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();

        appUpdateInfo.addOnSuccessListener(appUpdateInfo1 -> {

            if (appUpdateInfo1.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo1.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo1, AppUpdateType.IMMEDIATE,
                            CalendarActivity.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    // A failure to launch the flow is only printed and the activity keeps running.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the update flow's result is checked; a result other than RESULT_OK is just logged.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
               Log.e("blUrl 1444444", "" + resultCode);

            }
        }
    }

    /**
     * Gives the grid a fixed pixel height from its cell count: the first cell is measured with
     * unconstrained specs and its height stands for every row.
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int items = listAdapter.getCount();
        int rows = 0;

        // getView(0) needs at least one cell; printMonth always produces at least 28.
        View listItem = listAdapter.getView(0, null, gridView);
        listItem.measure(0, 0);
        totalHeight = listItem.getMeasuredHeight();

        // items/columns is integer division before the float conversion, and one row is added: 35
        // cells in 7 columns give x = 5 and rows = 6, and 42 cells give seven rows.
        float x = 1;
        if (items > columns){
            x = items/columns;
            rows = (int) (x + 1);
            totalHeight *= rows;
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // A fixed 70 pixels comes off the total; with 7 or fewer cells the height is one cell
        // height minus 70.
        totalHeight=totalHeight-70;
        params.height = totalHeight;
        gridView.setLayoutParams(params);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calendar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Rate and share are handled here; any other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_rate:
                rateApp();
                return true;
            case R.id.action_share:
                shareApp();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void rateApp() {
        // Tries the store app through the market: scheme first; if no activity can handle it, the
        // ActivityNotFoundException branch opens the store's web page for the same package.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store in its own task and keep it out of the history once the user
        // leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }
    public void  shareApp(){
        // The shared text is the web store link for this package and the subject is the app name
        // plus a download note; the chooser lets the user pick the target app.
        String strAppLink = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
        String mAppName = getResources().getString(R.string.app_name);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mAppName+" (Open it in Google Play Store to Download the Application)");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, strAppLink);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Rebuilds the grid for a 1-based month; the parameters shadow the fields, and the arrow
     * listeners pass the fields they have just changed. A new adapter is needed because
     * GridCellAdapter fills its list only in its constructor.
     */
    private void setGridCellAdapterToDate(int month, int year) {
        adapter = new GridCellAdapter(
                getApplicationContext(),

                R.id.calendar_day_gridcell,
                month,
                year
        );
        // month - 1 converts back to Calendar's 0-based month; the day of month is kept.
        _calendar.set(year, month - 1, _calendar.get(Calendar.DAY_OF_MONTH));
        // Updates the header to match, e.g. month 12 with year 2024 shows ArrayMonth[11] and 2024.
        currentMonth.setText(ArrayMonth[month - 1] + " " + year);
        adapter.notifyDataSetChanged();
        calendarView.setAdapter(adapter);
       setGridViewHeightBasedOnChildren(calendarView, 7);
    }

    /**
     * Each list entry is eight "-"-separated fields: day, month, year, weekday, colour code,
     * lunarDay, thidhiIds, today flag. Data fields copied in must therefore contain no "-".
     */
    public class GridCellAdapter extends BaseAdapter implements View.OnClickListener {


        /**
         * Cell strings built once by printMonth, seven per grid row; getView decodes them by
         * position.
         */
        private final List<String> list;
        private final Context _context;
        private TextView gridcell,gridtext,gridtext3;
        private CardView cardcell;
        private LinearLayout linearLayout7;
        private final HashMap<String, Integer> eventsPerMonthMap;
        private final static int DAYS_IN_WEEK = 6;
        private final static int DAY_OFFSET = 1;
        /**
         * February is listed as 28; printMonth adds the leap day for February and for the filler
         * cells that March takes from it.
         */
        private final int[] daysOfMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        /**
         * Days in the shown month, with the leap day added for a leap February; bounds the loop
         * over the month's records.
         */
        private int daysInMonth;
        /**
         * Today's day of month and weekday, taken from a fresh Calendar in the constructor and
         * exposed by the getters; printMonth's own currentWeekDay is a local that shadows the
         * field.
         */
        private int currentDayOfMonth;
        private int currentWeekDay;
        /**
         * Device year, re-read for each day while printMonth builds the list.
         */
        int flgyear;
        /**
         * The shown month's getList records, one per day, read at day minus one.
         */
        String[] monthCells = null;

        /**
         * Records today's day and weekday, then builds the whole cell list for the 1-based month
         * and year passed in.
         */
        public GridCellAdapter(Context context, int textViewResourceId,int month, int year) {

            super();
            this._context = context;
            this.list= new ArrayList<String>();
            Calendar calendar = Calendar.getInstance();
            setCurrentDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
            setCurrentWeekDay(calendar.get(Calendar.DAY_OF_WEEK));

            printMonth(month, year);

            eventsPerMonthMap = findNumberOfEventsPerMonth(year, month);
        }

        /**
         * i is a 0-based month; the table holds no leap days, which printMonth adds itself.
         */
        private int getNumberOfDaysOfMonth(int i) {
            return daysOfMonth[i];
        }


        @Override
        public String getItem(int position) {
            return list.get(position);
        }


        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Prints Month
         */
        private void printMonth(int mm, int yy) {
            // Converts to Calendar's 0-based month; currentMonth and mm hold the same value from
            // here on.
            mm = mm-1;

            int trailingSpaces = 0;
            int daysInPrevMonth = 0;
            int prevMonth = 0;

            int currentMonth = mm;
            daysInMonth = getNumberOfDaysOfMonth(currentMonth);
            // Day 1 of the shown month; its weekday sets how many filler cells come first.
            GregorianCalendar cal = new GregorianCalendar(yy, currentMonth, 1);

            // Arrow visibility is set here since every month change builds a new adapter: December
            // 2025 hides next, January 2024 hides previous, and any other month shows both.
            ImageView nextButton = findViewById(R.id.nextMonth);
            ImageView prevButton = findViewById(R.id.prevMonth);

            // prevMonth is the previous 0-based month, wrapping January to December (11); its
            // length numbers the leading filler cells.
            if (currentMonth == 11) {
                prevMonth = currentMonth - 1;
                daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
                if(yy==2025){
                    nextButton.setVisibility(View.INVISIBLE);
                    prevButton.setVisibility(View.VISIBLE);
                }else{
                    nextButton.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(View.VISIBLE);
                }

            } else if (currentMonth == 0) {
                prevMonth = 11;
                daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);

                if(yy==2024){

                    nextButton.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(View.INVISIBLE);
                }else{
                    nextButton.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(View.VISIBLE);
                }
            } else {
                prevMonth = currentMonth - 1;
                daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);

                nextButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
            }
            // DAY_OF_WEEK of day 1 shifted to 0 = Sunday; 1 March 2024 is a Friday, so it gets 5
            // filler cells.
            int currentWeekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;

            trailingSpaces = currentWeekDay;
            // The filler cells start the week on Sunday, so counting through them brings the
            // weekday back to that of day 1.
            currentWeekDay = 0;

            // Adds the leap day, e.g. February 2024 gets 29 cells and March 2024's filler cells
            // count up to 29.
            if (cal.isLeapYear(cal.get(Calendar.YEAR)) && mm == 1) {
                ++daysInMonth;
            }
            if (cal.isLeapYear(yy) && prevMonth == 1) {
                ++daysInPrevMonth;
            }
            // printing previous month's days

            for (int i = 0; i < trailingSpaces; i++) {

               // Filler labels count up to the previous month's last day: 5 cells after a 29-day
               // February read 25 to 29. Their fields mark them grey with lunarDay 0 and flag 0,
               // so getView shows no lunar text and makes them not clickable.
               list.add(String.valueOf((daysInPrevMonth - trailingSpaces + DAY_OFFSET) + i)
                        + "-" + 0+"-"+0+"-"+0+"-"+"G"+"-"+0+"-"+0+"-"+0);
                // Week Starts here
                ++currentWeekDay;
                if (currentWeekDay == 7) {
                currentWeekDay =  0;
                }

            }



           // Picks the month's getList records for the year; years other than 2024 and 2025 fall
           // back to January 2025, and the activity's clamping and arrow bounds keep the year
           // within those two.
           if (yy==2024){
               switch (currentMonth) {
                   case 0:
                       monthCells = January2024.getList();
                       break;
                   case 1:
                       monthCells = February2024.getList();
                       break;
                   case 2:
                       monthCells = March2024.getList();
                       break;
                   case 3:
                       monthCells = April2024.getList();
                       break;
                   case 4:
                       monthCells = May2024.getList();
                       break;
                   case 5:
                       monthCells = June2024.getList();
                       break;
                   case 6:
                       monthCells = July2024.getList();
                       break;
                   case 7:
                       monthCells = August2024.getList();
                       break;
                   case 8:
                       monthCells = September2024.getList();
                       break;
                   case 9:
                       monthCells = October2024.getList();
                       break;
                   case 10:
                       monthCells = November2024.getList();
                       break;
                   case 11:
                       monthCells = December2024.getList();
                       break;
               }
           }
            else if (yy==2025){
                switch (currentMonth) {
                    case 0:
                        monthCells = January2025.getList();
                        break;
                    case 1:
                        monthCells = February2025.getList();
                        break;
                    case 2:
                        monthCells = March2025.getList();
                        break;
                    case 3:
                        monthCells = April2025.getList();
                        break;
                    case 4:
                        monthCells = May2025.getList();
                        break;
                    case 5:
                        monthCells = June2025.getList();
                        break;
                    case 6:
                        monthCells = July2025.getList();
                        break;
                    case 7:
                        monthCells = August2025.getList();
                        break;
                    case 8:
                        monthCells = September2025.getList();
                        break;
                    case 9:
                        monthCells = October2025.getList();
                        break;
                    case 10:
                        monthCells = November2025.getList();
                        break;
                    case 11:
                        monthCells = December2025.getList();
                        break;
                }
            }
            else{

                monthCells = January2025.getList();
            }

            for (int i = 1; i <= daysInMonth; i++) {

                // The month's list must hold at least daysInMonth records. Fields 1–3 become the
                // colour code, lunarDay and thidhiIds of the cell.
                String[] cellFields=monthCells[i-1].split("~-~");
                flgyear = Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR);


                // Only the device's today gets flag "C": the day must equal day_ch, the month
                // cu_month and the year the device year. Opened on 10 May 2025, the cell for 10
                // May 2025 is flagged and 10 May 2024 is not.
                if(i==day_ch && currentMonth==cu_month && yy==flgyear){

                    // Day cells carry the real month and year plus the running weekday (0 =
                    // Sunday), which getView copies into the click tag.
                    list.add(String.valueOf(i) + "-" + (currentMonth+1)+ "-" + yy + "-" + currentWeekDay+"-"+cellFields[1]+"-"+cellFields[2]+"-"+cellFields[3]+"-"+"C");
                }
                else{

                    list.add(String.valueOf(i) + "-" + (currentMonth+1) + "-" + yy + "-" + currentWeekDay+"-"+cellFields[1]+"-"+cellFields[2]+"-"+cellFields[3]+"-"+"N");
                }



                // The weekday wraps back to 0 after Saturday (6).
                ++currentWeekDay;
                // Week Ends here
                if (currentWeekDay == 7) {
                    currentWeekDay = 0;
                }


            }

            // printing trailing days until the last row is filled
            for (int i = 0; i < list.size() % 7; i++) {
                list.add(String.valueOf(i + 1)
                        + "-" + 0 + "-" + 0+"-"+0+"-"+"G"+"-"+0+"-"+0+"-"+0);

                ++currentWeekDay;
                if (currentWeekDay == 7) {
                    currentWeekDay = 0;
                }
            }
        }



        private HashMap<String, Integer> findNumberOfEventsPerMonth(int year, int month) {
            HashMap<String, Integer> map = new HashMap<String, Integer>();

            return map;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A recycled convertView is reused; only when none is given is cal_day_cell inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.cal_day_cell, null);
            }

            // These fields are overwritten on every call and only point at the cell being bound.
            linearLayout7 = convertView.findViewById(R.id.linearLayout77);
            gridcell = convertView.findViewById(R.id.calendar_day_gridcell);
            cardcell = convertView.findViewById(R.id.card_view);
            cardcell.setOnClickListener(this);
            gridtext = convertView.findViewById(R.id.textMal);
            gridtext3 = convertView.findViewById(R.id.textCell3);
            // Indexes follow the field order in the class comment; a stored field that contained
            // "-" would shift every later index.
            String[] day_color = list.get(position).split("-");
            String theday = day_color[0];
            String theyear = day_color[2];
            String wekday = day_color[3];
            String lunarDay=day_color[5];
            String thidhiIds=day_color[6];
            // lunarDay "0" marks a filler cell with no calendar text. For other cells thidhiIds is a
            // comma list of ArrayThidhi indexes.
            if(!lunarDay.equals("0")){
                gridtext.setText(lunarDay);
                // Here thidhiIds holds bare indexes, e.g. "3,4", unlike the today panel's
                // index/text pairs; each becomes its ArrayThidhi name.
                String[] thidhiIndexes = thidhiIds.split(",");
                String thidhi="";
                for (int r = 0; r < thidhiIndexes.length; r++) {
                    if(thidhi!=""){
                        thidhi=thidhi+",\n";
                    }

                    thidhi=thidhi+ArrayThidhi[Integer.parseInt(thidhiIndexes[r])];

                }

                gridtext3.setText(Html.fromHtml(thidhi));
            }
            gridcell.setText(theday);
            // The tag is day-month-year-weekday, e.g. "10-5-2025-6" for Saturday 10 May 2025, and
            // is what onClick passes on.
            cardcell.setTag(theday +"-"+day_color[1] +"-"+theyear+"-"+wekday);
            cardcell.setClickable(true);
            // Flag "C" tints today's background; every other cell is set to white, which also
            // clears a tint left on a recycled view.
            if (day_color[7].equals("C")) {
                linearLayout7.setBackgroundColor(Color.parseColor("#BEDEF8"));

            } else {
                linearLayout7.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            // Code G greys the number and disables the click; B and R show black or red and keep
            // it clickable; any other code leaves the text colour unchanged and the cell clickable
            // from above.
            if (day_color[4].equals("G")) {

                gridcell.setTextColor(Color.LTGRAY);

                cardcell.setClickable(false);
            }
           else if (day_color[4].equals("B")) {

                gridcell.setTextColor(Color.BLACK);

                cardcell.setClickable(true);
            }

            else if (day_color[4].equals("R")) {
                gridcell.setTextColor(Color.RED);
                cardcell.setClickable(true);
            }
            return convertView;
        }

        @Override
        public void onClick(View view) {

            // The tag set in getView carries the date; it is stored on the activity and sent as
            // the sel_date extra.
            date_month_year = (String) view.getTag();
            view.startAnimation(AnimationUtils.loadAnimation(CalendarActivity.this, R.anim.image_click));


                 Intent myIntent = new Intent(CalendarActivity.this, DetailsActivity.class);
                myIntent.putExtra("sel_date",""+date_month_year );
                startActivity(myIntent);

        }

        public int getCurrentDayOfMonth() {
            return currentDayOfMonth;
        }

        private void setCurrentDayOfMonth(int currentDayOfMonth) {
            this.currentDayOfMonth = currentDayOfMonth;
        }

        public void setCurrentWeekDay(int currentWeekDay) {
            this.currentWeekDay = currentWeekDay;
        }

        public int getCurrentWeekDay() {
            return currentWeekDay;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }


/**
 * Releases the last loaded ad before the loader itself; nativeAdLoader is created by
 * createNativeAd during onCreate, so it exists here.
 */
@Override
protected void onDestroy() {
    if (nativeAd != null) {
        nativeAdLoader.destroy(nativeAd);
    }
    nativeAdLoader.destroy();
    super.onDestroy();
}

private void createNativeAd() {

    FrameLayout nativeAdContainer = findViewById(R.id.native_ad_layout);

    // The ad unit id comes from the native_ad string resource; the loader is kept in a field so
    // onDestroy can release it.
    nativeAdLoader = new MaxNativeAdLoader(getResources().getString(R.string.native_ad), this);
    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
        @Override
        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {

            // A newer ad replaces the old one, so the previous ad is destroyed before nativeAd is
            // overwritten.
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
            }

            nativeAdLinearLayout.setVisibility(View.VISIBLE);
            nativeAd = ad;
            // Clearing the container first keeps at most one ad view in it.
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(nativeAdView);
        }

        @Override
        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            // INVISIBLE hides the ad area but keeps its space in the layout.
            nativeAdLinearLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onNativeAdClicked(final MaxAd ad) {
            nativeAdLinearLayout.setVisibility(View.VISIBLE);
        }
    });
    // Loading is asynchronous; the listener above receives the result.
    nativeAdLoader.loadAd();
}

}
