/*
 * Shows the almanac details for one day of a month and lets the user step day by day within that
 * month. onCreate parses the "day-month-year-weekday" extra into static fields and picks the
 * month's record array from the per-month data classes. It then wires the previous and next arrows
 * and calls setToDate, which splits that day's record into fields and fills the text views using
 * the string-array name tables. A native ad is loaded into its own container. A Play in-app review
 * request starts up front, so leaving by back or the up button can show the review flow before the
 * activity finishes.
 */
package arka.hindu.calendar.panchang;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DetailsActivity extends AppCompatActivity {

    LinearLayout nativeAdLinearLayout;

    /**
     * Name tables loaded from string-array resources: ArrayMonth is indexed by month minus one,
     * and the others by indexes stored inside the day records.
     */
    String [] ArrayMonth;
    String [] ArrayWeek;
    String [] ArrayStar;
    String [] ArrayThidhi;
    String [] ArrayRasi;
    String [] ArraySaka;
    String [] ArrayYog;
    String [] ArrayKar;

    /**
     * Filled asynchronously by requestReviewInfo; it stays null until that request succeeds, and
     * while null, leaving skips the review.
     */
    ReviewInfo reviewInfo;
    ReviewManager reviewManager;

    TextView txtView1;
    TextView txtView2;
    TextView txtView3_1;
    TextView txtView4;
    TextView txtView5;
    TextView txtView6;
    TextView txtView7;
    TextView txtView8;
    TextView txtView9;
    TextView txtView10;
    TextView txtView11;
    TextView txtView12;

    LinearLayout ln1;

    private ImageView prevMonth,nextMonth;

    /**
     * Records for the shown month, one string per day in day order, so its length is the last day
     * the arrows can reach.
     */
    static String[] dayRecords;

    /**
     * These are static, so the current position is shared by every DetailsActivity instance until
     * the next onCreate overwrites it. dayWeek moves with the arrows, but setToDate works out the
     * weekday label from the date itself.
     */
    static int theday;
    static int themonth;
    static int theyear;
    static int dayWeek;

    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;

    CardView prevCardView,nextCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();

        actionBar.setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorPrimary))
        );

        // The ad listener writes to nativeAdLinearLayout when a callback fires; that field is
        // assigned on the next line.
        createNativeAd();
        nativeAdLinearLayout=findViewById(R.id.linearLayoutWid);

        // Selected date arrives as "day-month-year-weekday"
        String selDate = extras.getString("sel_date");
        String [] dateParts = selDate.split("-");

        // Parts are read by position, so the extra must hold exactly four numeric parts in this
        // order. For example, "5-3-2024-2" gives day 5, month 3 (title from ArrayMonth[2]), year
        // 2024 and weekday 2.
        theday = Integer.parseInt(dateParts[0]);
        themonth = Integer.parseInt(dateParts[1]);
        theyear = Integer.parseInt(dateParts[2]);
        dayWeek = Integer.parseInt(dateParts[3]);
        ArrayMonth =getResources().getStringArray(R.array.tp_arr_month);
        ArrayWeek=getResources().getStringArray(R.array.tp_arr_week);
        ArrayStar=getResources().getStringArray(R.array.tp_arr_star);
        ArrayThidhi=getResources().getStringArray(R.array.tp_arr_thidhi);
        ArrayRasi=getResources().getStringArray(R.array.tp_arr_rasi);
        ArraySaka=getResources().getStringArray(R.array.tp_arr_sakamonth);
        ArrayYog=getResources().getStringArray(R.array.tp_arr_yog);
        ArrayKar=getResources().getStringArray(R.array.tp_arr_kar);

        actionBar.setTitle(ArrayMonth[themonth-1] + " " +  theyear);

        // Only 2024 and 2025 have data classes; any other year falls back to January 2025 records,
        // while the title still shows the requested month and year.
        if(theyear==2024)
        {
            switch (themonth - 1) {
                case 0:
                    dayRecords = January2024.getList2();
                    break;
                case 1:
                    dayRecords = February2024.getList2();
                    break;
                case 2:
                    dayRecords = March2024.getList2();
                    break;
                case 3:
                    dayRecords = April2024.getList2();
                    break;
                case 4:
                    dayRecords = May2024.getList2();
                    break;
                case 5:
                    dayRecords = June2024.getList2();
                    break;
                case 6:
                    dayRecords = July2024.getList2();
                    break;
                case 7:
                    dayRecords = August2024.getList2();
                    break;
                case 8:
                    dayRecords = September2024.getList2();
                    break;
                case 9:
                    dayRecords = October2024.getList2();
                    break;
                case 10:
                    dayRecords = November2024.getList2();
                    break;
                case 11:
                    dayRecords = December2024.getList2();
                    break;
            }
        }
        else if(theyear==2025)
        {
            switch (themonth - 1) {
                case 0:
                    dayRecords = January2025.getList2();
                    break;
                case 1:
                    dayRecords = February2025.getList2();
                    break;
                case 2:
                    dayRecords = March2025.getList2();
                    break;
                case 3:
                    dayRecords = April2025.getList2();
                    break;
                case 4:
                    dayRecords = May2025.getList2();
                    break;
                case 5:
                    dayRecords = June2025.getList2();
                    break;
                case 6:
                    dayRecords = July2025.getList2();
                    break;
                case 7:
                    dayRecords = August2025.getList2();
                    break;
                case 8:
                    dayRecords = September2025.getList2();
                    break;
                case 9:
                    dayRecords = October2025.getList2();
                    break;
                case 10:
                    dayRecords = November2025.getList2();
                    break;
                case 11:
                    dayRecords = December2025.getList2();
                    break;
            }
        }
        else
        {
            dayRecords = January2025.getList2();
        }
        prevMonth = findViewById(R.id.prevMonth);

        prevMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation myAnim = AnimationUtils.loadAnimation(DetailsActivity.this,R.anim.image_click);
                v.startAnimation(myAnim);

                // Stepping back stops at day 1, and the weekday wraps from -1 to 6, so a weekday
                // of 0 becomes 6.
                if(theday>1) {
                    theday--;
                    dayWeek--;
                    if(dayWeek==-1)
                    {
                        dayWeek=6;
                    }
                    setToDate(theday, themonth, theyear, dayWeek);
                }
            }
        });

        nextMonth = findViewById(R.id.nextMonth);
        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation myAnim = AnimationUtils.loadAnimation(DetailsActivity.this,R.anim.image_click);
                v.startAnimation(myAnim);

                // Stepping forward stops at the last record of the month, and the weekday wraps
                // from 7 back to 0.
                if(theday<dayRecords.length)
                {
                    theday++;
                    dayWeek++;

                    if(dayWeek == 7)
                    {
                        dayWeek=0;
                    }

                    setToDate(theday, themonth, theyear, dayWeek);
                }
            }
        });

        // These lookups must finish before the setToDate call below, which writes to all of them;
        // the arrow listeners registered above only run later, on a click.
        txtView1=findViewById(R.id.textView1);
        txtView2=findViewById(R.id.textView2);
        txtView3_1=findViewById(R.id.textView3_1);
        txtView4=findViewById(R.id.textView4);
        txtView5=findViewById(R.id.textView5);
        txtView6=findViewById(R.id.textView6);
        txtView7=findViewById(R.id.textView7);
        txtView8=findViewById(R.id.textView8);
        txtView9=findViewById(R.id.textView9);
        txtView10=findViewById(R.id.textView10);
        txtView11=findViewById(R.id.textView11);
        txtView12=findViewById(R.id.textView12);

        ln1=findViewById(R.id.lineDate);
        prevCardView =findViewById(R.id.prevCardView);
        nextCardView =findViewById(R.id.nextCardView);


        setToDate(theday, themonth,theyear, dayWeek);
        // Requested now so that reviewInfo can be ready by the time showReviewFlow runs on
        // leaving.
        requestReviewInfo();
    }

    private void requestReviewInfo()
    {
        reviewManager = ReviewManagerFactory.create(this);

        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // A failed request is ignored and leaves reviewInfo null.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful())
                reviewInfo = task.getResult();
        });
    }

    /**
     * Back and up both end here. The activity finishes once the review flow completes, whatever
     * its outcome, or at once when no review info is held.
     */
    private void showReviewFlow()
    {
        if (reviewInfo != null) {
            Task<Void> flow = reviewManager.launchReviewFlow(DetailsActivity.this, reviewInfo);
            flow.addOnCompleteListener(task -> finish());
        }
        else {
            finish();
        }
    }

    /**
     * Renders the given day (1-based) from dayRecords. themonth and theyear are only used to work out
     * the weekday name.
     */
    private void setToDate(int day, int themonth, int theyear, int dayWeek) {

        // The arrow cards hide at the first and last day, matching the bounds the click handlers
        // check.
        if(day == 1)
        {
            prevCardView.setVisibility(View.INVISIBLE);
        }
        else
        {
            prevCardView.setVisibility(View.VISIBLE);
        }

        if(day == dayRecords.length)
        {
            nextCardView.setVisibility(View.INVISIBLE);
        }
        else
        {
            nextCardView.setVisibility(View.VISIBLE);
        }

        // Fields are used by index: 1 colour flag, 2 saka date, 3 stars, 4 thidhis, 5 a '-' pair,
        // 6 rasi, 7 yog, 8 kar, 10 paksha, 11 extra lines. The "~-~" separator lets single '-'
        // characters appear inside a field.
        String [] fields = dayRecords[day-1].split("~-~");

        txtView1.setText(""+day);

        // Only an exact "R" turns the date number and weekday red; any other value resets both to
        // black, which matters because the same views are rewritten on every step.
        if(fields[1].equals("R")) {
            txtView1.setTextColor(Color.RED);
            txtView2.setTextColor(Color.RED);
        }
        else {
            txtView1.setTextColor(Color.BLACK);
            txtView2.setTextColor(Color.BLACK);
        }
        // Builds a string such as "5:3:2024"; SimpleDateFormat accepts single-digit day and month
        // against the two-letter pattern fields because a non-digit separator follows each.
        String sDate = day + ":" + themonth + ":" + theyear;
        SimpleDateFormat formatter = new SimpleDateFormat("dd:MM:yyyy");
        Date date = null;
        try {
            date = formatter.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so ArrayWeek index 0 is the Sunday
        // entry.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        txtView2.setText(ArrayWeek[dayOfWeek-1]);

        // The saka field is '/'-separated: part 1 indexes ArraySaka and part 2 is shown as it is
        // after that name.
        String [] sakaParts = fields[2].split("/");
        String paksha="";
        // A paksha value of "0" picks paksh0 and any other value picks paksh1; the text is used
        // only in the moon status below.
        if(fields[10].equals("0"))
        {
            paksha = getResources().getString(R.string.paksh0);
        }
        else
        {
            paksha = getResources().getString(R.string.paksh1);
        }
        // Each comma-separated entry is "index/time". A time of exactly "60.00" is replaced by the
        // aho string, and entries are joined with ",\n". For example, "3/12.40,4/60.00" gives
        // ArrayThidhi[3] 12.40, then ArrayThidhi[4] with aho on the next line.
        String [] thidhiEntries=fields[4].split(",");
        String thidhi="";
        String moonStatus="";
        for(int i=0;i<thidhiEntries.length;i++)
        {
            // The != test compares references. It is false only while thidhi is still the initial
            // "" literal, because each += makes a new string, so the separator goes before every
            // entry but the first.
            if(thidhi!="") {
                thidhi +=",\n";
            }
            String [] thidhiParts = thidhiEntries[i].split("/");
            if(thidhiParts[1].equals("60.00"))
            {
                thidhi += ArrayThidhi[Integer.parseInt(thidhiParts[0])] + " " + getResources().getString(R.string.aho);
            }
            else
            {
                thidhi += ArrayThidhi[Integer.parseInt(thidhiParts[0])] + " " + thidhiParts[1];
            }

            if(!moonStatus.equals(""))
            {
                moonStatus+="/";
            }

            // Thidhi indexes 15 and 14 get their own moon-status strings. Any other index n gives
            // the paksha text and n+1, so index 4 shows the paksha followed by 5. Several entries
            // are joined with "/".
            if(thidhiParts[0].equals("15"))
            {
                moonStatus += getResources().getString(R.string.moonStat0);
            }
            else if(thidhiParts[0].equals("14"))
            {
                moonStatus += getResources().getString(R.string.moonStat1);
            }
            else
            {
                moonStatus+= paksha + " "+(1+Integer.parseInt(thidhiParts[0]));
            }
        }

        txtView7.setText(thidhi);
        txtView3_1.setText(moonStatus);
        txtView11.setText(ArraySaka[Integer.parseInt(sakaParts[1])] + " " + sakaParts[2]);

        // Split on '-' into two parts, shown in txtView4 and txtView5.
        String [] sunTimes=fields[5].split("-");
        txtView4.setText(sunTimes[0]);
        txtView5.setText(sunTimes[1]);

        String [] rasiParts=fields[6].split("/");
        String rasiTime;
        // A "-" time leaves only the rasi name, still followed by a space.
        if(rasiParts[1].equals("-"))
        {
            rasiTime="";
        }
        else
        {
            rasiTime=rasiParts[1];
        }
        txtView6.setText(ArrayRasi[Integer.parseInt(rasiParts[0])] + " " +  rasiTime);

        // Stars, yog and kar below repeat the thidhi entry format, the "60.00" rule and the ",\n"
        // joining, each with its own name table.
        String [] starEntries=fields[3].split(",");
        String star="";
        for(int i=0;i<starEntries.length;i++)
        {
            if(star!="") {
                star +=",\n";
            }
            String [] starParts = starEntries[i].split("/");
            if(starParts[1].equals("60.00"))
            {
                star += ArrayStar[Integer.parseInt(starParts[0])] + " " + getResources().getString(R.string.aho);
            }
            else
            {
                star += ArrayStar[Integer.parseInt(starParts[0])] + " " + starParts[1];
            }
        }
        txtView8.setText(star);

        String [] yogEntries=fields[7].split(",");
        String yog="";
        for(int i=0;i<yogEntries.length;i++)
        {
            if(yog!="") {
                yog +=",\n";
            }
            String [] yogParts = yogEntries[i].split("/");
            if(yogParts[1].equals("60.00"))
            {
                yog += ArrayYog[Integer.parseInt(yogParts[0])] + " " + getResources().getString(R.string.aho);
            }
            else
            {
                yog += ArrayYog[Integer.parseInt(yogParts[0])] + " " + yogParts[1];
            }
        }
        txtView9.setText(yog);

        String [] entries=fields[8].split(",");
        String text="";
        for(int i=0;i<entries.length;i++)
        {
            if(text!="") {
                text +=",\n";
            }
            String [] karParts = entries[i].split("/");
            if(karParts[1].equals("60.00"))
            {
                text += ArrayKar[Integer.parseInt(karParts[0])] + " " + getResources().getString(R.string.aho);
            }
            else
            {
                text += ArrayKar[Integer.parseInt(karParts[0])] + " " + karParts[1];
            }
        }
        txtView10.setText(text);

        // Field 11 holds '/'-separated lines shown one per line. Only a field that is exactly
        // "na", a single entry, is blanked.
        entries=fields[11].split("/");
        text="";
        for(int i=0;i<entries.length;i++)
        {
            if(text!="") {
                text +="\n";
            }

            text += entries[i];

        }
        if(text.equals("na"))
        {
            text ="";
        }
        txtView12.setText(text);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action-bar up button goes through the review flow, the same as back.
        switch (item.getItemId()) {
            case android.R.id.home:
                showReviewFlow();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The current ad is destroyed before the loader itself.
        if ( nativeAd != null )
            nativeAdLoader.destroy( nativeAd );
        nativeAdLoader.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        showReviewFlow();
    }

    private void createNativeAd()
    {
        FrameLayout nativeAdContainer = findViewById(R.id.native_ad_layout);

        // The ad unit id comes from the native_ad string resource.
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(R.string.native_ad), this);

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad)
            {
                // Only one ad is held at a time: a previously loaded ad is destroyed before the
                // new one replaces it and its view in the container.
                if ( nativeAd != null )
                    nativeAdLoader.destroy( nativeAd );

                nativeAdLinearLayout.setVisibility(View.VISIBLE);

                nativeAd = ad;
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // INVISIBLE hides the ad area but keeps its layout space.
                nativeAdLinearLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad)
            {
                nativeAdLinearLayout.setVisibility(View.VISIBLE);
            }
        });

        // Loading runs asynchronously; the listener above handles the result.
        nativeAdLoader.loadAd();
    }

}
