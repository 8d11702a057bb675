/*
 * Persists objects and strings as JSON in a pluggable key-value Storage, optionally encrypting
 * each value with AesCbcWithIntegrity and keeping a read-through in-memory cache of every object
 * read or written. Each public call funnels into one of two private readers or two private
 * writers: the synchronous pair does the actual key generation, cache lookup, encryption and Gson
 * conversion, and the callback pair wraps them in an AsyncTask and reports back through a
 * callback. Objects saved without a custom key are stored under a key derived from their class, so
 * a class has one stored instance. Container classes that expose a Collection can be read back and
 * then filtered, searched or grouped by static helpers, which can also be used on any collection
 * directly.
 */
package com.obrelia.util.storage;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.obrelia.util.crypto.AesCbcWithIntegrity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleDatabase {
  public static String LOGTAG = "SIMPLEDATABASE";

  /**
   * Default text handed to Storage.read for non-String types, so a missing key parses through Gson
   * into an object with default field values instead of null.
   */
  private static final String EMPTY_OBJECT = "{}";
  private Storage storage;
  private Gson gson;
  private AesCbcWithIntegrity.SecretKeys keys;
  /**
   * Suffix appended to a class's simple name when no custom key is given, e.g. a User saved with a
   * null key is stored as "User_DB".
   */
  private static final String DATABASE = "_DB";

  /**
   * Holds the very instances that reads return and saves receive, keyed like storage, so changes a
   * caller makes to a returned object are visible to later reads and can be flushed with
   * saveCachedObjectToDatabase.
   */
  private ConcurrentHashMap<String, Object> databaseCache;

  /**
   * Wrapper type stored under its class key whose getCollection result feeds the collection,
   * filter and grouping readers.
   */
  public interface CollectionContainer<T> {
    Collection<T> getCollection();
  }

  public interface Filter<T> {
    boolean filter(T object);
  }

  public interface DatabaseReadCallback<T> {
    void onDataLoaded(T data);
  }

  public interface DatabaseWriteCallback {
    void onDataSaved();
  }

  /**
   * Returns the map key an object is placed under by the grouping helpers; objects that return the
   * same string end up in the same list.
   */
  public interface Grouping<T> {
    String group(T object);
  }

  /**
   * Backing store that receives only the generated keys and the (possibly encrypted) text values;
   * init is called once by the constructor before any other use.
   */
  public interface Storage {
    void init();
    /**
     * Returns defaultValue when the key is absent; the reader passes null for strings and "{}" for
     * everything else.
     */
    String read(String key, String defaultValue);
    void write(String key, String data);
    void clear();
    Set<String> getKeys();
    void remove(String key);
  }

  /**
   * Initialises the storage before the cache is created, so a Storage must be usable as soon as
   * init returns.
   */
  public SimpleDatabase(Gson gson, Storage storage) {
    this.storage = storage;
    storage.init();
    this.gson = gson;
    this.databaseCache = new ConcurrentHashMap<String, Object>(3);
  }

  public Set<String> getKeys() {
    return storage.getKeys();
  }

  /**
   * Drops the cached instance first so a later read cannot return it after the stored value is
   * gone.
   */
  public void removeKey(String key) {
    databaseCache.remove(key);
    storage.remove(key);
  }

  /**
   * Each key is read back as a String through the normal reader, so values are decrypted when a
   * key is set and cached afterwards; absent values become "".
   */
  public Map<String, String> getDatabaseMap() {
    Map<String, String> map = new HashMap<>();
    for (String key : getKeys()) {
      map.put(key, getStringFromDatabase(key));
    }
    return map;
  }

  /**
   * The key text is parsed by AesCbcWithIntegrity.SecretKeys; if it is rejected the error is
   * logged and the previous keys stay in place. The cache is left as it is.
   */
  public void setEncryptionKey(String secretKey) {
    try {
      this.keys = new AesCbcWithIntegrity.SecretKeys(secretKey);
    } catch (IllegalArgumentException e) {
      Logger.t(LOGTAG).e(e, "failed to set keypair");
    }
  }

  public String getEncryptionKey() {
    if (keys != null) {
      return keys.toString();
    }

    return null;
  }

  /**
   * Clearing the cache forces later reads back to storage, where values are then returned without
   * decryption.
   */
  public void removeEncryptionKey() {
    this.databaseCache.clear();
    this.keys = null;
  }

  public void clear() {
    storage.clear();
    this.databaseCache.clear();
  }

  public void clearCache() {
    this.databaseCache.clear();
  }

  /**
   * Reads the container stored under the container class's key and returns its collection, or an
   * empty list when nothing could be read.
   */
  public <T> Collection<T> getCollection(
      Class<? extends CollectionContainer<T>> containerClass) {
    CollectionContainer<T> container =
        getObjectFromDatabase(containerClass);
    return container == null ? new ArrayList<T>() : container
        .getCollection();
  }

  public <T> T getFirstMatchingObjectInCollection(
      Class<? extends CollectionContainer<T>> containerClass,
      Filter<T> filter) {
    CollectionContainer<T> container =
        getObjectFromDatabase(containerClass);
    return container == null ? null
        : getFirstMatchingObjectInCollection(
            container.getCollection(), filter);
  }

  public <T> Collection<T> getFilteredCollection(
      Class<? extends CollectionContainer<T>> containerClass,
      Filter<T> filter) {
    CollectionContainer<T> container =
        getObjectFromDatabase(containerClass);
    return container == null ? new ArrayList<T>() :

        getFilteredCollection(container.getCollection(), filter);
  }

  public <T> Map<String, List<T>> getGroupedFilteredMap(
      Class<? extends CollectionContainer<T>> containerClass,
      Grouping<T> grouping, Filter<T> filter) {
    CollectionContainer<T> container =
        getObjectFromDatabase(containerClass);
    return container == null ? new HashMap<String, List<T>>() :

        getGroupedFilteredMap(container.getCollection(),
            grouping, filter);
  }

  public <T> Map<String, List<T>> getGroupedMap(
      Class<? extends CollectionContainer<T>> containerClass,
      Grouping<T> grouping) {
    CollectionContainer<T> container =
        getObjectFromDatabase(containerClass);
    return container == null ? new HashMap<String, List<T>>() :

        getGroupedMap(container.getCollection(), grouping);
  }

  /**
   * Callback form of getCollection; with a null callback nothing is read at all, and a null
   * container is reported as an empty list.
   */
  @SuppressWarnings("unchecked")
  public <T> void getCollection(
      Class<? extends CollectionContainer<T>> containerClass,
      final DatabaseReadCallback<Collection<T>> databaseReadCallback) {
    if (databaseReadCallback == null) {
      return;
    }
    // The double cast only satisfies the generic signature of getObjectFromDatabase; the stored
    // key still comes from the runtime class passed in.
    getObjectFromDatabase((Class<CollectionContainer<T>>) (Class<?>) containerClass,
        new DatabaseReadCallback<CollectionContainer<T>>() {

          @Override
          public void onDataLoaded(CollectionContainer<T> data) {
            if (data == null) {
              databaseReadCallback.onDataLoaded(new ArrayList<T>());
            } else {
              databaseReadCallback.onDataLoaded(data.getCollection());
            }
          }
        });
  }

  @SuppressWarnings("unchecked")
  public <T> void getFirstMatchingObjectInCollection(
      Class<? extends CollectionContainer<T>> containerClass,
      final Filter<T> filter,
      final DatabaseReadCallback<T> databaseReadCallback) {
    if (databaseReadCallback == null) {
      return;
    }
    getObjectFromDatabase((Class<CollectionContainer<T>>) (Class<?>) containerClass,
        new DatabaseReadCallback<CollectionContainer<T>>() {

          @Override
          public void onDataLoaded(CollectionContainer<T> data) {
            if (data == null) {
              databaseReadCallback.onDataLoaded(null);
            } else {
              databaseReadCallback
                  .onDataLoaded(getFirstMatchingObjectInCollection(
                      data.getCollection(), filter));
            }
          }
        });
  }

  @SuppressWarnings("unchecked")
  public <T> void getFilteredCollection(
      Class<? extends CollectionContainer<T>> containerClass,
      final Filter<T> filter,
      final DatabaseReadCallback<List<T>> databaseReadCallback) {
    if (databaseReadCallback == null) {
      return;
    }
    getObjectFromDatabase((Class<CollectionContainer<T>>) (Class<?>) containerClass,
        new DatabaseReadCallback<CollectionContainer<T>>() {

          @Override
          public void onDataLoaded(CollectionContainer<T> data) {
            if (data == null) {
              databaseReadCallback.onDataLoaded(new ArrayList<T>());
            } else {
              databaseReadCallback.onDataLoaded(getFilteredCollection(
                  data.getCollection(), filter));
            }
          }
        });
  }

  @SuppressWarnings("unchecked")
  public <T> void getGroupedFilteredMap(
      Class<? extends CollectionContainer<T>> containerClass,
      final Grouping<T> grouping,
      final Filter<T> filter,
      final DatabaseReadCallback<Map<String, List<T>>> databaseReadCallback) {
    if (databaseReadCallback == null) {
      return;
    }
    getObjectFromDatabase((Class<CollectionContainer<T>>) (Class<?>) containerClass,
        new DatabaseReadCallback<CollectionContainer<T>>() {

          @Override
          public void onDataLoaded(CollectionContainer<T> data) {
            if (data == null) {
              databaseReadCallback
                  .onDataLoaded(new HashMap<String, List<T>>());
            } else {
              databaseReadCallback.onDataLoaded(getGroupedFilteredMap(
                  data.getCollection(), grouping, filter));
            }
          }
        });
  }

  @SuppressWarnings("unchecked")
  public <T> void getGroupedMap(
      Class<? extends CollectionContainer<T>> containerClass,
      final Grouping<T> grouping,
      final DatabaseReadCallback<Map<String, List<T>>> databaseReadCallback) {
    if (databaseReadCallback == null) {
      return;
    }
    getObjectFromDatabase((Class<CollectionContainer<T>>) (Class<?>) containerClass,
        new DatabaseReadCallback<CollectionContainer<T>>() {

          @Override
          public void onDataLoaded(CollectionContainer<T> data) {
            if (data == null) {
              databaseReadCallback
                  .onDataLoaded(new HashMap<String, List<T>>());
            } else {
              databaseReadCallback.onDataLoaded(getGroupedMap(
                  data.getCollection(), grouping));
            }
          }
        });
  }

  /**
   * With no custom key the value is looked up under the class-derived key, e.g. "Settings_DB" for
   * Settings.
   */
  public <T> void getObjectFromDatabase(Class<T> classType,
                                        DatabaseReadCallback<T> databaseReadCallback) {
    this.getFromDatabase(null, classType, databaseReadCallback);
  }

  public <T> T getObjectFromDatabase(Class<T> classType) {
    return getFromDatabase(null, classType);
  }

  public void getStringFromDatabase(String key,
                                    DatabaseReadCallback<String> databaseReadCallback) {
    this.getFromDatabase(key, String.class, databaseReadCallback);
  }

  /**
   * Unlike the callback form, never returns null: a missing or unreadable value becomes "".
   */
  public String getStringFromDatabase(String key) {
    String str = getFromDatabase(key, String.class);
    return str == null ? "" : str;
  }

  /**
   * Writes whatever instance the cache holds for this class, typically one a caller read and then
   * changed in place. If nothing is cached, no write happens but the callback is still called at
   * once on the calling thread.
   */
  public void saveCachedObjectToDatabase(Class storableObjectClazz,
                                         DatabaseWriteCallback databaseWriteCallback) {
    String databaseKey = generateDatabaseKey(null, storableObjectClazz);
    Object cachedObject = this.databaseCache.get(databaseKey);
    if (cachedObject != null) {
      this.saveObjectToDatabase(cachedObject, databaseWriteCallback);
    } else if (databaseWriteCallback != null) {
      databaseWriteCallback.onDataSaved();
    }
  }

  /**
   * Does nothing when the class has no cached instance, for example after clearCache or
   * removeEncryptionKey.
   */
  public void saveCachedObjectToDatabase(Class storableObjectClazz) {
    String databaseKey = generateDatabaseKey(null, storableObjectClazz);
    Object cachedObject = this.databaseCache.get(databaseKey);
    if (cachedObject != null) {
      this.saveObjectToDatabase(cachedObject);
    }
  }

  public void saveObjectToDatabase(Object storableObject) {
    this.saveToDatabase(null, storableObject);
  }

  public void saveObjectToDatabase(Object storableObject,
                                   DatabaseWriteCallback databaseWriteCallback) {
    this.saveToDatabase(null, storableObject, databaseWriteCallback);
  }

  public void saveObjectToDatabase(String key, Object storableObject) {
    this.saveToDatabase(key, storableObject);
  }

  public void saveObjectToDatabase(String key, Object storableObject,
                                   DatabaseWriteCallback databaseWriteCallback) {
    this.saveToDatabase(key, storableObject, databaseWriteCallback);
  }

  public void saveStringToDatabase(String key, String storableObject) {
    this.saveToDatabase(key, storableObject);
  }

  public void saveStringToDatabase(String key, String storableObject,
                                   DatabaseWriteCallback databaseWriteCallback) {
    this.saveToDatabase(key, storableObject, databaseWriteCallback);
  }

  /**
   * A cache hit whose value is an instance of classType is delivered straight away on the calling
   * thread; otherwise the synchronous reader runs in an AsyncTask and the result, possibly null,
   * arrives through onPostExecute.
   */
  @SuppressWarnings("unchecked")
  private <T> void getFromDatabase(final String customStringKey,
                                   final Class<T> classType, final DatabaseReadCallback<T> databaseReadCallback) {
    final String databaseKey = generateDatabaseKey(customStringKey,
        classType);

    // An entry of another type under the same key (possible with custom keys) is ignored here and
    // the value is read from storage again.
    if (this.databaseCache.containsKey(databaseKey)) {
      try {
        T cachedObject = (T) this.databaseCache.get(databaseKey);
        if (classType.isInstance(cachedObject)) {
          Logger.t(LOGTAG).v("found a cached version for %s",
              databaseKey);
          if (databaseReadCallback != null) {
            databaseReadCallback.onDataLoaded(cachedObject);
          }
          return;
        }
      } catch (ClassCastException e) {
        Logger
            .t(LOGTAG)
            .d("cached object was not the expected class type %s",
                databaseKey);
      }
    }

    // The background task repeats the cache check inside the synchronous reader, so an entry added
    // meanwhile by another call is reused instead of being parsed twice.
    AsyncTask asyncTask = new AsyncTask<Void, Void, T>() {

      @Override
      protected T doInBackground(Void... params) {
        return SimpleDatabase.this.getFromDatabase(customStringKey,
            classType);
      }

      @Override
      protected void onPostExecute(T result) {
        if (databaseReadCallback != null) {
          databaseReadCallback.onDataLoaded(result);
        }
      }
    };

    asyncTask.execute();
  }

  /**
   * Order is cache, then storage read, then decrypt, then convert; only a non-null result is
   * cached, so a failed read is retried from storage next time.
   */
  @SuppressWarnings("unchecked")
  private <T> T getFromDatabase(String customKey, Class<T> classType) {
    final String databaseKey = generateDatabaseKey(customKey, classType);
    T object = null;
    if (this.databaseCache.containsKey(databaseKey)) {
      Object cached = this.databaseCache.get(databaseKey);
      if (classType.isInstance(cached)) {
        object = (T) cached;
        Logger.t(LOGTAG).v("found a cached version for %s",
            databaseKey);
        return object;
      }
    }

    Logger.t(LOGTAG).v("read %s from the \"database\" key is %s",
        databaseKey, keys == null ? "null" : "<hidden>");
    // strings default to null, other types to an empty JSON object
    String str = decrypt(storage.read(databaseKey,
        String.class.equals(classType) ? null
            : EMPTY_OBJECT));

    // Strings are returned exactly as read and decrypted, while other types go through Gson; text
    // that fails to parse, such as ciphertext that could not be decrypted, is logged and yields
    // null.
    try {
      if (String.class.equals(classType)) {
        object = (T) str;
      } else {
        object = gson.fromJson(str, classType);
      }

    } catch (Exception e) {
      Logger.t(LOGTAG).w("error parsing json %s", str);
      Logger.t(LOGTAG).e(e, "error parsing json");
    }

    // A String read of a missing key stays null and is not cached, whereas a missing object key
    // yields a fresh default instance from "{}" that is cached.
    if (object != null) {
      this.databaseCache.put(databaseKey, object);
    }

    return object;
  }

  /**
   * Only schedules the write; the cache and storage are updated later by the background task, so a
   * read started right after this call can still see the previous value. The callback fires after
   * the write finishes.
   */
  private synchronized <T> void saveToDatabase(final String customKey,
                                               final T storableObject,
                                               final DatabaseWriteCallback databaseWriteCallback) {
    AsyncTask<Void, Void, Void> asyncTask =
        new AsyncTask<Void, Void, Void>() {

          @Override
          protected Void doInBackground(Void... params) {
            saveToDatabase(customKey, storableObject);
            return null;
          }

          @Override
          protected void onPostExecute(Void result) {
            if (databaseWriteCallback != null) {
              databaseWriteCallback.onDataSaved();
            }
          }
        };

    asyncTask.execute();
  }

  /**
   * Runs on whatever thread calls it; being synchronized on this instance keeps the cache update
   * and the storage write of one save from interleaving with another save.
   */
  private synchronized <T> void saveToDatabase(String customKey,
                                               T storableObject) {
    // Saving null with a non-empty custom key deletes that key; saving null with no key does
    // nothing, since there is no class to derive the key from.
    if (storableObject == null) {
      if (!TextUtils.isEmpty(customKey)) {
        removeKey(customKey);
      }
      return;
    }
    // The key comes from the object's runtime class, so a subclass instance saved without a key
    // goes under the subclass name, not the declared type.
    String databaseKey = generateDatabaseKey(customKey,
        storableObject.getClass());
    this.databaseCache.put(databaseKey, storableObject);
    Logger.t(LOGTAG).v("saving %s to the \"database\" key is %s",
        databaseKey, keys == null ? "null" : "<hidden>");
    // Strings are stored as their own text rather than as a quoted JSON string, matching the
    // reader, which returns String values unparsed.
    String json = String.class
        .equals(storableObject.getClass()) ? storableObject.toString()
        : gson.toJson(storableObject);
    storage.write(databaseKey, encrypt(json));
  }

  /**
   * A null or empty custom key falls back to the class name, e.g. ("", Note.class) gives
   * "Note_DB", while ("notes", Note.class) gives "notes".
   */
  private static String generateDatabaseKey(String customStringKey,
                                            Class classType) {
    return !TextUtils.isEmpty(customStringKey) ? customStringKey
        : classType.getSimpleName() + DATABASE;
  }

  /**
   * Without keys, or for null or empty text, the value is written as given; a failed encryption is
   * logged and the text is stored unencrypted.
   */
  private String encrypt(String str) {
    if (keys == null || TextUtils.isEmpty(str)) {
      return str;
    }

    try {
      AesCbcWithIntegrity.CipherTextIvMac civ = AesCbcWithIntegrity
          .encrypt(str, keys);
      return civ.toString();
    } catch (GeneralSecurityException | UnsupportedEncodingException e) {
      Logger.t(LOGTAG).e(e, "failed to encrypt string");
      return str;
    }
  }

  /**
   * On any parse or decryption failure the raw stored text is returned unchanged, which lets
   * values written without a key still be read while a key is set.
   */
  private String decrypt(String str) {
    if (keys == null || TextUtils.isEmpty(str)) {
      return str;
    }

    try {
      AesCbcWithIntegrity.CipherTextIvMac civ = new AesCbcWithIntegrity.CipherTextIvMac(
          str);
      return AesCbcWithIntegrity.decryptString(civ, keys);
    } catch (IllegalArgumentException | GeneralSecurityException |
        UnsupportedEncodingException e) {
      Logger.t(LOGTAG).e(e, "failed to decrypt string");
      return str;
    }
  }

  /**
   * Keeps the collection's iteration order; a null collection gives an empty list, but the filter
   * must not be null.
   */
  public static <T> List<T> getFilteredCollection(Collection<T> collection,
                                                  Filter<T> filter) {
    List<T> list = new ArrayList<T>();
    if (collection == null) {
      return list;
    }

    for (T object : collection) {
      if (filter.filter(object)) {
        list.add(object);
      }
    }

    return list;
  }

  /**
   * Returns the first element in iteration order that passes the filter, or null when none does or
   * the collection is null.
   */
  private static <T> T getFirstMatchingObjectInCollection(
      Collection<T> collection, Filter<T> filter) {
    if (collection == null) {
      return null;
    }

    for (T object : collection) {
      if (filter.filter(object)) {
        return object;
      }
    }

    return null;
  }

  /**
   * Passing a null filter makes every element count, so the result is just the collection split by
   * group key.
   */
  public static <T> Map<String, List<T>> getGroupedMap(
      Collection<T> collection, Grouping<T> grouping) {
    return getGroupedFilteredMap(collection, grouping, null);
  }

  /**
   * Lists keep iteration order within each group; e.g. elements grouping to "a", "b", "a" give
   * {"a": [first, third], "b": [second]}. A null group key is accepted by HashMap and forms its
   * own group.
   */
  private static <T> Map<String, List<T>> getGroupedFilteredMap(
      Collection<T> collection, Grouping<T> grouping, Filter<T> filter) {
    Map<String, List<T>> groupedFilteredMap = new HashMap<String, List<T>>();
    if (collection == null) {
      return groupedFilteredMap;
    }

    List<T> list;
    String key;
    for (T object : collection) {
      if (filter == null || filter.filter(object)) {
        key = grouping.group(object);
        list = groupedFilteredMap.get(key);
        if (list == null) {
          list = new ArrayList<T>();
          groupedFilteredMap.put(key, list);
        }
        list.add(object);
      }
    }
    return groupedFilteredMap;
  }
}
