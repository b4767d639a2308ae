// Stand-in for com.google.firebase.firestore (Cloud Firestore), which no registry serves in a form
// that runs here without a Firebase project. A small in-memory document store with the members this
// project calls; its tasks are play-services-tasks Tasks. Empty unless a document is put in with set.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Documents by path "collection/document". */
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
