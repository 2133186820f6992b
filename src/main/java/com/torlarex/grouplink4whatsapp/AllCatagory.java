/*
 * Shows the category picker as a two-column grid and opens one category screen for each tapped
 * tile. RecyclerAdapter supplies the tiles and reports each tap with its adapter position. The
 * listener registered here turns that position into the matching activity and then shows a
 * StartApp interstitial. Which tile opens which screen depends only on the order of the adapter's
 * images array, so the array and the branches below must change together.
 */
package com.torlarex.grouplink4whatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class AllCatagory extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_catagory);

        recyclerView = findViewById(R.id.recycler_view);
        // Two columns: with the adapter's 17 tiles this gives eight full rows and a ninth row
        // holding the last tile alone.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        Toolbar toolbar = findViewById(R.id.toolbarall);
        toolbar.setTitle("All Catagories");

        // The adapter builds its tiles from its own fixed image array, so nothing is passed in
        // here.
        RecyclerAdapter adapter = new RecyclerAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter keeps this listener in a static field, so registering it here replaces any
        // listener set by another adapter instance.
        adapter.setOnItemClickListener(new RecyclerAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
               // Each branch launches one screen and passes the position as the request code, so a
               // tap on tile 3 starts BuySells with request code 3. Positions outside 0 to 16,
               // such as -1 when the tapped holder is no longer bound, match no branch.
               if(position ==0)
               {
                   Intent myIntent = new Intent(v.getContext(), Animals.class);
                   startActivityForResult(myIntent, position);
               }
                if(position ==1)
                {
                    Intent myIntent = new Intent(v.getContext(), Art.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==2)
                {
                    Intent myIntent = new Intent(v.getContext(), Businesss.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==3)
                {
                    Intent myIntent = new Intent(v.getContext(), BuySells.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==4)
                {
                    Intent myIntent = new Intent(v.getContext(), Community.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==5)
                {
                    Intent myIntent = new Intent(v.getContext(), Fooods.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==6)
                {
                    Intent myIntent = new Intent(v.getContext(), Funy.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==7)
                {
                    Intent myIntent = new Intent(v.getContext(), Friendships.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==8)
                {
                    Intent myIntent = new Intent(v.getContext(), Games.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==9)
                {
                    Intent myIntent = new Intent(v.getContext(), Healthz.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==10)
                {
                    Intent myIntent = new Intent(v.getContext(), Politics.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==11)
                {
                    Intent myIntent = new Intent(v.getContext(), Relationships.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==12)
                {
                    Intent myIntent = new Intent(v.getContext(), Education.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==13)
                {
                    Intent myIntent = new Intent(v.getContext(), Sportss.class);
                    startActivityForResult(myIntent, position);
                }
                if(position ==14)
                {
                    Intent myIntent = new Intent(v.getContext(), Sciencea.class);
                    startActivityForResult(myIntent, position);
                }

                if(position ==15)
                {
                    Intent myIntent = new Intent(v.getContext(), Travels.class);
                    startActivityForResult(myIntent, position);
                }

                if(position ==16)
                {
                    Intent myIntent = new Intent(v.getContext(), Girls.class);
                    startActivityForResult(myIntent, position);
                }
                // Runs after whichever branch matched, and also when none did, so every tap on a
                // tile requests an interstitial ad.
                StartAppAd.showAd(AllCatagory.this);
            }
        });
    }
}
