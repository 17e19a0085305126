/*
 * Keeps the signed-in account as one JSON object in the private app file "account.txt", encoded
 * with AccountFileCodec on write and decoded on read. A single shared instance caches the parsed
 * object in accountJson. loadAccountJson fills that cache from the file on first use, and the
 * getters and field setters read through it. saveAccount, saveAccountJson and the setters that
 * call saveAccountJson replace both the file and the cache, while clearAccount drops both. Most
 * getters swallow failures and return an empty string, null, false or a default, so a missing or
 * unreadable file looks like an empty account.
 */
package com.ixdelin.mobile.module.common.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixdelin.mobile.module.common.R;

/**
 * 处理帐号管理
 */
public class AccountManager {

    /**
     * Set from the loaded JSON on the first successful getAccountId call. clearAccount and
     * saveAccount reset it to null, so the next call reads the id again.
     */
    private String cachedAccountId;

    /**
     * Parsed account cache, where null means not loaded yet and loadAccountJson then reads the
     * file. Only loadAccountJson, saveAccount, saveAccountJson and clearAccount assign it.
     */
    private JSONObject accountJson;
    private static AccountManager instance;

    private AccountManager() {
    }

    /**
     * Creates the one instance lazily on the first call and returns the same object on every later
     * call.
     */
    public static AccountManager getInstance() {
        if (null == instance) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * Returns the raw object for the specified keyword, if one is contained.
     */
    public Object getAccountRaw(Context context, String key) {
        try {
            // loadAccountJson returns null when the file is missing or unreadable, so get throws
            // here and the catch returns null. A missing key also throws JSONException and gives
            // null.
            return loadAccountJson(context).get(key);
        } catch (Exception e) {
            return null;
        }
    }

    public String getSessionToken(Context context) {
        try {
            // getString throws when the key is absent, and the catch turns that into an empty
            // string.
            String token = loadAccountJson(context).getString("sessionToken");
            return token == null ? "" : token;
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isAccountType4(Context context) {
        // The account file is consulted only when the integer resource account is below 1000. At
        // 1000 or above the method returns false without reading anything.
        if (context.getResources().getInteger(R.integer.account) < 1000) {
            try {
                JSONObject accountJson = loadAccountJson(context);
                // True only when a type field exists and reads as 4; any other type, or no type at
                // all, gives false.
                return accountJson.has("type") && accountJson.getInt("type") == 4;
            } catch (Exception e) {
                // an account that cannot be read counts as well
                return true;
            }
        }
        return false;
    }

    public String getAccountId(Context context) {
        // Only a successful read is cached. On failure null is returned, and the next call tries
        // the file again.
        if (cachedAccountId == null) {
            try {
                cachedAccountId = loadAccountJson(context).getString("id");
                return cachedAccountId;
            } catch (Exception e) {
                return null;
            }
        } else {
            return cachedAccountId;
        }
    }

    public String getDefaultAddressId(Context context) {
        try {
            JSONObject accountJson = loadAccountJson(context);
            // A missing key and a failed load both give an empty string rather than null.
            if (accountJson.has("defaultAddressId")) {
                return accountJson.getString("defaultAddressId");
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    public boolean setDefaultAddressId(Context context, String defaultAddressId) {
        try {
            JSONObject accountJson = loadAccountJson(context);
            // Writes when the key is missing, when its value is empty, or when it differs from the
            // new id. An equal non-empty value skips the file write, yet the method still reports
            // true.
            if (!accountJson.has("defaultAddressId") || TextUtils.isEmpty(accountJson.getString("defaultAddressId"))
                    || !accountJson.getString("defaultAddressId").equals(defaultAddressId)) {
                accountJson.put("defaultAddressId", defaultAddressId);
                saveAccountJson(context, accountJson);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Appends addressId to the addressIds array and saves, unless an entry with the same integer
     * value is already there. A non-numeric addressId makes Integer.valueOf throw, so the method
     * returns false without saving.
     */
    public boolean addAddressId(Context context, String addressId) {
        try {
            JSONObject accountJson = loadAccountJson(context);

            JSONArray jsonArray;
            boolean existed = false;
            if (accountJson.has("addressIds")) {
                jsonArray = accountJson.getJSONArray("addressIds");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Compares as integers, so for example "0012" matches a stored 12.
                    if (Integer.valueOf(addressId) == jsonArray.getInt(i)) {
                        existed = true;
                        break;
                    }
                }
            } else {
                jsonArray = new JSONArray();
            }


            if (!existed) {
                // Stored in string form, while the duplicate check above reads entries through
                // getInt.
                jsonArray.put(addressId);
                accountJson.put("addressIds", jsonArray);
                saveAccountJson(context, accountJson);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean removeAddressId(Context context, String addressId) {
        try {
            JSONObject accountJson = loadAccountJson(context);
            // Throws when addressIds is absent, so removing from an account without the array
            // returns false.
            JSONArray jsonArray = accountJson.getJSONArray("addressIds");
            for (int i = 0; i < jsonArray.length(); i++) {
                if (Integer.valueOf(addressId) == jsonArray.getInt(i)) {
                    // Reaches into JSONArray's private values list by reflection and drops element
                    // i in place. If that field cannot be found or read, the catch returns false
                    // and nothing is saved.
                    Field field = JSONArray.class.getDeclaredField("values");
                    field.setAccessible(true);
                    List<Object> valueObjects = (List<Object>) field.get(jsonArray);
                    valueObjects.remove(i);
                    // Only the first matching entry is removed.
                    break;
                }
            }

            // Saved even when no entry matched, which rewrites the file unchanged.
            saveAccountJson(context, accountJson);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String getNickName(Context context) {
        try {
            String nickName = loadAccountJson(context).getString("nickName");
            return nickName == null ? "" : nickName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getIcon(Context context) {
        try {
            String icon = loadAccountJson(context).getString("icon");
            return icon == null ? "" : icon;
        } catch (Exception e) {
            return "";
        }
    }

    public int getDiscountRate(Context context) {
        try {
            JSONObject jsonObject = loadAccountJson(context);
            if (jsonObject.has("level")) {
                JSONObject levelObject = jsonObject.getJSONObject("level");
                if (levelObject.has("discount")) {
                    // Subtracts the stored discount from 100, so a discount of 15 yields 85.
                    // Without a level object or a discount field, the method falls through to 100.
                    return 100 - levelObject.getInt("discount");
                }
            }
        } catch (Exception e) {
        }
        return 100;
    }

    public void clearAccount(Context context) {
        accountJson = null;
        cachedAccountId = null;
        // deleteFile reports whether the file was removed, and that result is only logged.
        ToastUtils.log("========account file is delete:" + context.deleteFile("account.txt"));
    }

    /**
     * Saves the raw data for this account, overwriting existing data for this object if it existed.
     */
    public boolean saveAccount(Context context, String account) {
        boolean saved;
        String enString = account.toString();
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    context.openFileOutput("account.txt", Context.MODE_PRIVATE));
            try {
                // encode here is reversed by decode in loadAccountJson, so the two must stay a
                // matching pair.
                outputStreamWriter.write(AccountFileCodec.encode(enString));
            } finally {
                outputStreamWriter.close();
            }
            // The string is parsed only after the file is written. If it is not valid JSON, the
            // file already holds it, the cache keeps its old value, and the method returns false.
            getInstance().accountJson = new JSONObject(account);
            // Forces getAccountId to read the id from the new data.
            getInstance().cachedAccountId = null;
            saved = true;
        } catch (IOException e) {
            ToastUtils.log("Exception ======= File write failed: " + e.toString());

            saved = false;
        } catch (JSONException e) {
            ToastUtils.log("Exception ======= fail to json format: " + e.toString());
            saved = false;
        }
        return saved;
    }

    /**
     * Read-modify-write of a single top-level key. When no account can be loaded, put on the null
     * object throws and the method returns false.
     */
    public boolean putAccountValue(Context context, String key, Object value) {
        try {
            JSONObject accountJson = loadAccountJson(context);
            accountJson.put(key, value);
            saveAccountJson(context, accountJson);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean saveAccountJson(Context context, JSONObject account) {
        // Deletes the file and empties both caches before writing. If the write then fails, no
        // account remains and later loads return null.
        clearAccount(context);

        String enString = account.toString();
        boolean saved;
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    context.openFileOutput("account.txt", Context.MODE_PRIVATE));
            try {
                outputStreamWriter.write(AccountFileCodec.encode(enString));
            } finally {
                outputStreamWriter.close();
            }
            // The caller's object becomes the cache itself, so later changes to that object show
            // through the getters.
            getInstance().accountJson = account;
            saved = true;
        } catch (IOException e) {
            ToastUtils.log("Exception ======= File write failed: " + e.toString());
            saved = false;
        }

        return saved;
    }

    public Object getAccountValue(Context context, String key, String name) {
        Object value;
        try {
            JSONObject jsonObject = this.loadAccountJson(context);
            // Looks up name inside the object stored under key. A missing key, a value that is not
            // an object, or no account all give null.
            JSONObject objectJson = jsonObject.getJSONObject(key);
            value = objectJson.get(name);
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    public JSONObject getUserJson(Context context) {
        // May return null when no account file can be read.
        return loadAccountJson(context);
    }

    public Object getUserValue(Context context, String key) {
        return getAccountRaw(context, key);
    }

    public Object getNestedUserValue(Context context, String key, String name) {
        return getAccountValue(context, key, name);
    }

    public JSONObject loadAccountJson(Context context) {
        // Reads the file only when nothing is cached. A failed read returns null without caching
        // anything, so the next call retries.
        if (accountJson == null) {
            try {
                InputStream inputStream = context.openFileInput("account.txt");

                if ( inputStream != null ) {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String receiveString;
                    StringBuilder stringBuilder = new StringBuilder();

                    try {
                        // readLine drops line breaks, so the decoder receives all lines joined
                        // into one string.
                        while ( (receiveString = bufferedReader.readLine()) != null ) {
                            stringBuilder.append(receiveString);
                        }
                    } finally {
                        inputStream.close();
                    }
                    String enJson = stringBuilder.toString();
                    // The decoded text must parse as a JSON object; otherwise the JSONException
                    // branch returns null.
                    accountJson = new JSONObject(AccountFileCodec.decode(enJson));
                }
            }
            catch (FileNotFoundException e) {

                ToastUtils.log("Exception ======= File not found: " + e.toString());
                return null;
            } catch (IOException e) {
                ToastUtils.log("Exception ======= Can not read file: " + e.toString());
                return null;
            }
            catch (JSONException e) {
                ToastUtils.log("Exception ======= Json exception "+e.toString());
                return null;
            }
        }

        return accountJson;
    }
}
