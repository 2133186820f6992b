/*
 * Queues a group as an add request under the AddRequest child of the given reference, and answers
 * false for null input.
 */
package com.torlarex.grouplink4whatsapp.m_FireBase;

import com.torlarex.grouplink4whatsapp.ModelClass;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;

public class FirebaseHelper {

    DatabaseReference db;
    Boolean saved = null;

    public FirebaseHelper(DatabaseReference db) {
        this.db = db;
    }

    //WRITE IF NOT NULL, as an add request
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
                // Push gives each request its own generated key, so repeated saves add children
                // instead of overwriting. True only means no exception was thrown here.
                db.child("AddRequest").push().setValue(modelClass);
                saved = true;
            }
            catch (DatabaseException e)
            {
                e.printStackTrace();
                saved = false;
            }
        }

        return saved;
    }
}
