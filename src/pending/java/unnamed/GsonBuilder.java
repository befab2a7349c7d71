/*
 * Builder holding Gson settings whose create() assembles the factory chain. User factories are
 * placed in reverse registration order, then hierarchy factories also reversed. Date factories are
 * added only when both date and time styles differ from 2, with two more SQL date factories when
 * the flag read into sqlTypesSupported is true. Every collection is copied into the Gson instance,
 * so later registrations do not change a Gson already built. registerStringAdapter records a
 * String adapter as an instance creator and/or factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import lanmevia.mb32.utils.gsontypeadapter.StringTypeAdapter;

public final class GsonBuilder {
    /**
     * Holds factories in registration order; create reverses them.
     */
    public final ArrayList factories;
    public final ArrayList hierarchyFactories;
    public final LongSerializationMode longSerializationPolicy;
    public final FieldNamingMode fieldNamingStrategy;
    public final HashMap instanceCreators;
    public Excluder excluder;
    public final LinkedList<AccessPolicy> reflectionFilters;
    /**
     * 2 is the value treated as unset; a date factory is added only when both styles differ from
     * it.
     */
    public final int dateStyle;
    public final int timeStyle;
    public final boolean serializeNulls;
    public final boolean htmlSafe;
    public final NumberStrategy objectToNumberStrategy;
    public final NumberStrategy numberToNumberStrategy;

    public GsonBuilder() {
        this.excluder = Excluder.i;
        this.longSerializationPolicy = LongSerializationMode.DEFAULT;
        this.fieldNamingStrategy = FieldNamingMode.IDENTITY;
        this.instanceCreators = new HashMap();
        this.factories = new ArrayList();
        this.hierarchyFactories = new ArrayList();
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.serializeNulls = true;
        this.htmlSafe = true;
        this.objectToNumberStrategy = Gson.p;
        this.numberToNumberStrategy = Gson.q;
        this.reflectionFilters = new LinkedList();
    }

    public final Gson create() {
        ArrayList factoryList = this.factories;
        int size = factoryList.size();
        ArrayList hierarchyList = this.hierarchyFactories;
        // The capacity leaves room for one date factory and two SQL date factories. Example: 4
        // factories and 1 hierarchy factory give 1 + 4 + 3 = 8.
        int size2 = hierarchyList.size() + (size + 3);
        ArrayList allFactories = new ArrayList(size2);
        allFactories.addAll(factoryList);
        // After the reverse, the most recently registered factory comes first in the chain.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList(hierarchyList);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean sqlTypesSupported = com.google.gson.internal.sql.a.a;
        DefaultDateTypeAdapter.a dateType = DefaultDateTypeAdapter.a.b;
        int i = this.dateStyle;
        // Both styles must differ from 2; if either one is 2, no date factories are added.
        if (i != 2 && this.timeStyle != 2) {
            AdapterFactory dateFactory = dateType.a(i, this.timeStyle);
            AdapterFactory firstSqlFactory = null;
            AdapterFactory secondSqlFactory = null;
            if (sqlTypesSupported) {
                firstSqlFactory = com.google.gson.internal.sql.a.c.a(i, this.timeStyle);
                secondSqlFactory = com.google.gson.internal.sql.a.b.a(i, this.timeStyle);
            }
            allFactories.add(dateFactory);
            // The two SQL factories are added only when the flag is true, after the plain date
            // factory.
            if (sqlTypesSupported) {
                allFactories.add(firstSqlFactory);
                allFactories.add(secondSqlFactory);
            }
        }
        // The instance creators, factory lists and reflection filters are each copied into new
        // collections.
        return new Gson(this.excluder, this.fieldNamingStrategy, new HashMap(this.instanceCreators), this.serializeNulls, this.htmlSafe, this.longSerializationPolicy, new ArrayList(factoryList), new ArrayList(hierarchyList), allFactories, this.objectToNumberStrategy, this.numberToNumberStrategy, new ArrayList(this.reflectionFilters));
    }

    public final void registerStringAdapter(StringTypeAdapter stringTypeAdapter) {
        if (((Object) stringTypeAdapter instanceof ValueSerializer) || ((Object) stringTypeAdapter instanceof ValueDeserializer) || ((Object) stringTypeAdapter instanceof InstanceFactory)) {
            boolean isInstanceFactory = (Object) stringTypeAdapter instanceof InstanceFactory;
        }
        // An adapter that is also an InstanceFactory becomes the creator for String, replacing any
        // earlier one.
        if ((Object) stringTypeAdapter instanceof InstanceFactory) {
            this.instanceCreators.put(String.class, (InstanceFactory) (Object) stringTypeAdapter);
        }
        ArrayList factoryList = this.factories;
        // A serializer or deserializer also gets a tree-based factory, placed before the one added
        // next.
        if (((Object) stringTypeAdapter instanceof ValueSerializer) || ((Object) stringTypeAdapter instanceof ValueDeserializer)) {
            factoryList.add(TreeTypeAdapter.a(new ListTypeBase<>(String.class), stringTypeAdapter));
        }
        // A TypeAdapters factory for String is always added, so a serializer adapter ends up with
        // two entries.
        factoryList.add(TypeAdapters.a(new ListTypeBase<>(String.class), stringTypeAdapter));
    }
}
