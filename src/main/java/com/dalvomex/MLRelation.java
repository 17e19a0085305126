/*
 * Tracks one relation key of a parent MLObject. add and remove record a RelationOperation on the
 * parent and mirror the change in a local object set, while addObject and removeObject touch only
 * that set. A relation decoded from JSON starts without a parent or key and must be bound by
 * attach before add, remove or getQuery use them. All mutators share one lock.
 */
package com.dalvomex;

import com.dalvomex.sdk.JsonDecoder;
import com.dalvomex.sdk.JsonEncoder;
import com.dalvomex.sdk.RelationOperation;
import com.dalvomex.utils.Validator;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h2>summary of a relationship belonging to an {@link MLObject}.</h2>
 * <p>
 * 
 * Use this class to manage relationships between objects.
 * 
 * <p>
 * for example,
 * 
 * </p>
 * <code>
 * MLQuery<MLObject> query = relation.getQuery();
 * MLQueryManager.findAllInBackground(query, callback);
 * </code>
 */
public class MLRelation<T extends MLObject> {

	/**
	 * Owner of the relation; null for a relation decoded from JSON until attach sets it.
	 */
	private MLObject parent;
	// key to store relations
	private String key;
	// object type across the relations
	private String targetClassName;
	// objects in relations
	private Set<MLObject> objects = new HashSet<MLObject>();

	// lock guarding the relation state
	private final Object lock = new Object();

	public MLRelation(MLObject parent, String key) {
		this.parent = parent;
		this.key = key;
		this.targetClassName = null;
	}

	/**
	 * Only className and objects are read; parent and key stay null until attach.
	 */
	public MLRelation(JSONObject jsonObject, JsonDecoder decoder) {
		parent = null;
		targetClassName = jsonObject.optString("className", null);
		key = null;
		JSONArray objectsAsJSONArray = jsonObject.optJSONArray("objects");
		if (objectsAsJSONArray != null) {
			for (int i = 0; i < objectsAsJSONArray.length(); ++i) {
				JSONObject jsonValue = objectsAsJSONArray.optJSONObject(i);
				MLObject value = (MLObject) decoder.decode(jsonValue);
				objects.add(value);
			}
		}
	}

	/**
	 * Writes __type Relation, className and the local object set; parent and key are not included.
	 */
	public JSONObject toJson(JsonEncoder encoder) throws JSONException {
		synchronized (lock) {
			JSONObject result = new JSONObject();
			result.put("__type", "Relation");
			result.put("className", targetClassName);
			JSONArray objectsAsJSONArray = new JSONArray();
			for (MLObject object : objects) {
				try {
					objectsAsJSONArray.put(encoder.encode(object));
				} catch (Exception e) {
					throw new JSONException("Unable to encode related object: " + e);
				}
			}
			result.put("objects", objectsAsJSONArray);
			return result;
		}
	}

	/**
	 * Adds the object to the locally tracked objects of this relation.
	 */
	public void addObject(MLObject object) {
		synchronized (lock) {
			objects.add(object);
		}
	}

	/**
	 * Binds this MLRelation to the specified parent object and key.
	 */
	void attach(MLObject parent, String key) {
		// The first call fills a null parent and key; later calls must pass the same parent
		// (compared by identity) and an equal key. Example: after attach(a, "friends"), a call to
		// attach(b, "friends") throws.
		synchronized (lock) {
			if (this.parent == null) {
				this.parent = parent;
			}

			if (this.key == null) {
				this.key = key;
			}

			if (this.parent != parent) {
				throw new IllegalStateException("Internal error. One MLRelation retrieved from two different MLObjects.");
			}

			if (!this.key.equals(key)) {
				throw new IllegalStateException("Internal error. One MLRelation retrieved from two different keys.");
			}
		}
	}

	/**
	 * Adds relation for the object.
	 * 
	 * @param object
	 *            the new object to be added.
	 */
	public void add(T object) {
		synchronized (lock) {
			// The target class is taken from the operation and replaces any earlier value. parent
			// must be set, so a relation decoded from JSON needs attach first.
			RelationOperation op = new RelationOperation<>(Collections.singleton(object), null);
			this.targetClassName = op.getTargetClass();
			parent.performOperation(key, op);
			objects.add(object);
		}
	}

	/**
	 * Removes a relation for the object.
	 * 
	 * @param object
	 *            The object to target for this relation.
	 */
	public void remove(T object) {
		synchronized (lock) {
			// Same path as add, with the object placed in the remove set instead.
			RelationOperation op = new RelationOperation<>(null, Collections.singleton(object));
			this.targetClassName = op.getTargetClass();
			parent.performOperation(key, op);
			objects.remove(object);
		}
	}

	/**
	 * Removes the object from the locally tracked objects of this relation.
	 */
	public void removeObject(MLObject object) {
		synchronized (lock) {
			objects.remove(object);
		}
	}

	/**
	 * Sets the class name of the target MLObjects.
	 * 
	 * @param className
	 *            the name of the target MLObjects' class
	 */
	public void setTargetClass(String className){
		// Checked before locking, so a null name throws without touching the state.
		Validator.assertNotNull(className, "Target class");
		synchronized (lock) {
			targetClassName = className;
		}
	}

	/**
	 * Retrieves the class name of the target MLObjects.
	 * 
	 * @return the name of the target MLObjects' class
	 */
	public String getTargetClass() {
		synchronized (lock) {
			return targetClassName;
		}
	}

	/**
	 * Returns a MLQuery for objects that are members of this MLRelation
	 * 
	 * @return a MLQuery that can be used to query for the members of this
	 *         MLRelation
	 */
	public MLQuery<T> getQuery() {
		synchronized (lock) {
			// The target class comes from setTargetClass, from add or remove, or from the JSON
			// className.
			if (targetClassName == null) {
				throw new IllegalStateException("Target class can not be null.");
			}

			MLQuery query = MLQuery.getQuery(targetClassName);
			// The query selects objects related to parent under key.
			query.whereRelatedTo(parent, key);
			return query;
		}
	}
}
