package com.torlarex.grouplink4whatsapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.torlarex.grouplink4whatsapp.m_FireBase.FireBaseHelper2;

import java.util.ArrayList;

/**
 * Lists the groups under the database node named after this screen's class, one title a row;
 * a tap opens the group's link. Each category screen is a subclass, so it reads its own node.
 */
public class Latest extends AppCompatActivity {

    ArrayList<String> groups;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest);

        // The simple name, so Girls reads the node Girls and Latest itself reads Latest.
        DatabaseReference db = FirebaseDatabase.getInstance().getReference(getClass().getSimpleName());
        // title, url pairs, filled later by FireBaseHelper2's listener
        groups = new FireBaseHelper2(db).retrieve2();

        // The adapter's own list stays empty; its count and items come from groups.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1) {
            @Override
            public int getCount() {
                // Two entries make one row, and an unpaired trailing title is not counted: 5
                // entries give 2 rows.
                return groups.size() / 2;
            }

            @Override
            public String getItem(int position) {
                // Row n shows the title at index 2n, so row 1 shows entry 2.
                return groups.get(2 * position);
            }
        };
        ListView list = findViewById(R.id.group_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The url sits right after its title, at index 2n+1: row 1 opens entry 3.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(groups.get(2 * position + 1))));
            }
        });

        // Added after FireBaseHelper2's listener, so it runs once the list holds the new groups.
        db.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
