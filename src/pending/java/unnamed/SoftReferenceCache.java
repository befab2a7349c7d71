package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.SoftReference;

public abstract class SoftReferenceCache<K, V, D> extends DeleteListener {
	public final ConcurrentHashMap<K, SoftEntry<V>> entries = new ConcurrentHashMap<>();

	public final V getOrCreate( K key, D data ) {
		SoftEntry<V> soft = entries.get( key );
		if(soft != null) {
			synchronized (soft) {
				V value = soft.ref.get();
				if(value != null) return value;
				//the referent was cleared: create the value again
				V newValue = (V) create(key, data);
				if(newValue != null) soft.ref = new SoftReference<>( newValue );
				return newValue;
			}
		}

		//first create the object
		V value = (V) create(key, data);
		if(value == null) return null;
		//putIfAbsent returns null when our entry got inserted
		soft = entries.putIfAbsent(key, new SoftEntry<>(value) );
		
		if(soft == null) { //we inserted the value
			return value;
		} else {
			//another thread may have won the race. Ask the latest version of the soft-reference object
			return SoftEntry.getOrSet( soft, value );
		}
	}

	public static final class SoftEntry<V> {

		public SoftReference<V> ref;
		
		public SoftEntry(V instance) {
			this.ref = new SoftReference<>(instance);
		}
		
		public static <V> V getOrSet( SoftEntry<V> entry, V set ) {
			synchronized (entry) {
				V existing = entry.ref.get();
				//the referent was cleared. Set our value
				if(existing == null) {
					entry.ref = new SoftReference<>(set);
					return set;
				}
				//just return the existing version
				return existing;
			}
		}

		public SoftEntry() {
			throw null;
		}
	}

}
