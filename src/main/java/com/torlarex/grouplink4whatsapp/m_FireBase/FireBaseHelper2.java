/*
 * Stores ModelClass records under a "RemoveRequest" child of the given Firebase reference and
 * reads records back as a flat list of strings. save pushes one record and reports whether the
 * call threw; retrieve2 registers a listener on the same reference and returns a list that the
 * listener fills later.
 */
package com.torlarex.grouplink4whatsapp.m_FireBase;

import com.torlarex.grouplink4whatsapp.ModelClass;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;

public class FireBaseHelper2 {

    DatabaseReference db2;
    /**
     * Overwritten on every save call before it is returned, so it never unboxes as null there.
     */
    Boolean saved = null;

    public FireBaseHelper2(DatabaseReference db2) {
        this.db2 = db2;
    }

    //WRITE IF NOT NULL
    public boolean save(ModelClass modelClass)
    {
        if(modelClass==null)
        {
            saved =false;
        }
        else
        {
            try
            {
                // push() makes a new unique key, so each request becomes its own record instead of
                // replacing the last one.
                db2.child("RemoveRequest").push().setValue(modelClass);
                saved = true;
            }
            catch (DatabaseException e)
            {
                e.printStackTrace();
                saved = false;
            }
        }

        // True means only that setValue did not throw; Firebase completes the write itself later.
        return saved;
    }

    //READ RETRIEVE
    public ArrayList<String> retrieve2()
    {
        final ArrayList<String> titlesAndUrls = new ArrayList<>();

        db2.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                fetchData(dataSnapshot,titlesAndUrls);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                fetchData(dataSnapshot,titlesAndUrls);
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
        // The list is still empty here; the callbacks fill it after this method returns.
        return titlesAndUrls;
    }

    //HELPER FUNCTION
    //Fills the list with title and url of each child, one after the other
    private void fetchData(DataSnapshot dataSnapshot, ArrayList<String> titlesAndUrls)
    {
        // Each added or changed event replaces the list with that snapshot's children, so a
        // snapshot with two children yields four entries: title1, url1, title2, url2.
        titlesAndUrls.clear();
        for (DataSnapshot ds : dataSnapshot.getChildren())
        {
            String name = ds.getValue(ModelClass.class).getTitle();
            String url = ds.getValue(ModelClass.class).getUrl();

            titlesAndUrls.add(name);
            titlesAndUrls.add(url);
        }

    }
}
