/*
 * Three unrelated callbacks share this class, and each one reads the two extra objects as
 * different types. The consumer forwards a parse result together with two lists. The database
 * function loads a batch of stored events and attaches their metadata. The component creator
 * builds a value chosen by kind. The constructor stores its second argument as extra2 and its
 * third as extra1, so each use needs its arguments in that order.
 */
package app.backend;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.components.ComponentCreator;
import app.components.ComponentLookup;
import app.components.QualifiedKey;
import app.events.core.EventPriority;
import app.events.model.EventContextData;
import app.events.model.EventRecord;
import app.events.store.EventStoreDb;
import app.events.store.StoreConfig;
import app.events.store.StoredEvent;
import app.events.store.StoredEventValue;

import com.google.firebase.functions.FunctionsRegistrar;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import library.version.LibraryVersion;
import library.version.LibraryVersionComponents;

public final class EventPruner implements ComponentCreator, EventStoreDb.DbFunction, NonNullConsumer {
    public final int kind;
    public final Object extra1;
    public final Object extra2;

    @Override
    public void accept(Object obj) {
        IconParser.e((List) this.extra2, (List) this.extra1, (ParseResult) obj);
    }

    public EventPruner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.extra2 = obj;
        this.extra1 = obj2;
    }

    /**
     * Given an open database, returns events for the context in extra1 from the store in extra2,
     * topped up from other priorities and carrying their metadata rows.
     */
    @Override
    public Object apply(Object obj) {
        EventStoreDb store = (EventStoreDb) this.extra2;
        StoreConfig config = store.config;
        // The context's own priority is loaded first, and it may fill the whole batch size.
        ArrayList events = store.loadEvents((SQLiteDatabase) obj, (EventContextData) this.extra1, config.loadBatchSize());
        // Other priorities follow in enum declaration order, and each is asked only for the room
        // left. For example, with a batch of 100 and 60 already loaded, the next priority gets at
        // most 40; once 100 is reached the loop stops.
        for (EventPriority priority : EventPriority.values()) {
            if (priority != ((EventContextData) this.extra1).priority) {
                int size = config.loadBatchSize() - events.size();
                if (size <= 0) {
                    break;
                }
                events.addAll(store.loadEvents((SQLiteDatabase) obj, ((EventContextData) this.extra1).withPriority(priority), size));
            }
        }
        // Maps each event id to its set of metadata entries, filled from one query over all loaded
        // ids.
        HashMap hashMap = new HashMap();
        StringBuilder sb = new StringBuilder("event_id IN (");
        // Joins the ids with commas inside the IN list, e.g. ids 3, 7 and 9 give event_id IN
        // (3,7,9).
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = ((SQLiteDatabase) obj).query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long j = query.getLong(0);
                Set set = (Set) hashMap.get(Long.valueOf(j));
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(j), set);
                }
                set.add(new EventStoreDb.MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            // Closes the cursor even when reading a row throws.
            query.close();
        }
        // Each event that has metadata is replaced in place by a rebuilt copy carrying those
        // entries, so the list keeps its order. Events with no metadata rows are returned as
        // loaded.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent event = (StoredEvent) listIterator.next();
            if (hashMap.containsKey(event.getId())) {
                EventRecord.Builder builder = event.getEvent().toBuilder();
                for (EventStoreDb.MetadataEntry entry : (Set<EventStoreDb.MetadataEntry>) hashMap.get(event.getId())) {
                    builder.addMetadata(entry.name, entry.value);
                }
                listIterator.set(new StoredEventValue(event.getId(), event.getEventContext(), builder.build()));
            }
        }
        return events;
    }

    @Override
    public Object create(ComponentLookup lookup) {
        // Kind 0 delegates with both keys. Any other kind builds a LibraryVersion from the string
        // in extra2 and the name that extra1 resolves from the looked-up Context.
        switch (this.kind) {
            case 0:
                return FunctionsRegistrar.a((QualifiedKey) this.extra2, (QualifiedKey) this.extra1, lookup);
            default:
                return new LibraryVersion((String) this.extra2, ((LibraryVersionComponents.ContextNameProvider) this.extra1).resolveName(lookup.get(Context.class)));
        }
    }
}
