/*
 * Runs MLQuery work off the caller's thread and reports results only through callbacks. Count and
 * find wrap a QueryCommand in a Runnable on the shared DalvoMex.executor, so each call returns
 * before any query work starts. The single-object lookups all go through getFirstInBackground,
 * which caps the query at one result and unwraps the list that findAllInBackground returns. These
 * lookups change the query they are given (its limit and an objectId condition), so a query that
 * is reused afterwards keeps those settings.
 */
package com.dalvomex;

import com.dalvomex.exception.MLException;
import com.dalvomex.sdk.QueryCommand;

import java.util.List;

/**
 * The {@code MLQueryManager} manages the operations on {@link MLQuery}.
 */
public final class MLQueryManager {

	/**
	 * Only static methods; the class is never instantiated.
	 */
	private MLQueryManager() {
		// Empty
	}

	/**
	 * Counts the objects matching the query in the background.
	 * 
	 * @param query
	 *            the object query to serve the condition
	 * @param callback
	 *            a block to be executed when the count has completed
	 */
	public static void countInBackground(MLQuery<? extends MLObject> query,
			CountCallback callback) {
		// The command is both created and executed on the executor thread, so nothing about the
		// query is read before this method returns.
		DalvoMex.executor.execute(new Runnable() {
			@Override
			public void run() {
				QueryCommand.create(query, callback).execute();
			}
		});
	}

	/**
	 * Finds all objects matching the query in the background.
	 * 
	 * @param query
	 *            the object query to serve the condition
	 * @param callback
	 *            a block to be executed when the find has completed
	 */
	public static <T extends MLObject> void findAllInBackground(MLQuery<T> query,
			FindCallback<T> callback) {

		DalvoMex.executor.execute(new Runnable() {
			@Override
			public void run() {
				QueryCommand.create(query, callback).execute();

			}
		});
	}

	/**
	 * Finds the first object matching the query in the background.
	 * 
	 * @param query
	 *            the object query to serve the condition
	 * @param callback
	 *            a block to be executed when the find has completed
	 */
	public static <T extends MLObject> void getFirstInBackground(MLQuery<T> query,
			final GetCallback<T> callback) {
		// Set before the find is queued, so the limit of 1 stays on the caller's query object.
		query.setLimit(1);
		findAllInBackground(query, new FindCallback<T>() {
			@Override
			public void done(List<T> objects, MLException e) {
				// With a null callback the find still runs, and its result is dropped.
				if (callback == null)
					return;
				// An error, a null list and an empty list all give a null object. When nothing
				// matches, e is null, so the callback sees (null, null) rather than an error.
				if (e != null || objects == null || objects.isEmpty()) {
					callback.internalDone(null, e);
				} else {
					callback.internalDone(objects.get(0), null);
				}
			}
		});
	}

	/**
	 * Locates an {@link MLObject} of the given class associated with the given
	 * {@code objectId} in the background.
	 * 
	 * @param className
	 *            The name of the class to fetch.
	 * @param objectId
	 *            The id of the object to be fetched.
	 * @param callback
	 *            The callback to run when the fetch has completed.
	 * @return always {@code null}; the result is delivered to the callback
	 * @see #getFirstInBackground
	 */
	public static <T extends MLObject> MLObject getInBackground(String className, String objectId,
			GetCallback<T> callback) {
		// Raw type: a class name gives no compile-time T, so the callback is passed through an
		// unchecked call.
		MLQuery query = MLQuery.getQuery(className);
		query.whereEqualTo("objectId", objectId);
		MLQueryManager.getFirstInBackground(query, callback);
		return null;

	}

	/**
	 * Fetches the {@link MLObject} with the given objectId.
	 * 
	 * @param query
	 *            The query to use fetch the data from.
	 * @param objectId
	 *            The id of the object to be fetched.
	 * @param callback
	 *            The callback to run in the background.
	 * @see #getFirstInBackground
	 */
	public static <T extends MLObject> void getInBackground(MLQuery<T> query, String objectId,
			GetCallback<T> callback) {
		// The objectId condition is added to whatever the query already holds, so a match must
		// meet both.
		query.whereEqualTo("objectId", objectId);
		MLQueryManager.getFirstInBackground(query, callback);
	}

	/**
	 * Locates an {@link MLObject} of the given class associated with the given
	 * {@code objectId} in the background.
	 * 
	 * @param type
	 *            The class of the object to fetch.
	 * @param objectId
	 *            The id of the object to be fetched.
	 * @param callback
	 *            The callback to run in the background.
	 * @see #getFirstInBackground
	 */
	public static <T extends MLObject> void getInBackground(Class<T> type, String objectId,
			GetCallback<T> callback) {
		MLQuery query = MLQuery.getQuery(type);
		query.whereEqualTo("objectId", objectId);
		MLQueryManager.getFirstInBackground(query, callback);
	}
}
