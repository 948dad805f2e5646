/*
 * Loads a JSON configuration from an app asset and turns the entry that matches the given stage
 * into a RomInfo. load opens the asset, and parseConfig reads it as one JSON object and picks the
 * entry whose id equals stage through findEntryById. It fills the RomInfo through
 * applyCommonFields, which first calls applyBaseFields, and then through applySlotFields, which
 * uses slotId to choose the list of supported types. All JSON keys are static strings decoded once
 * when the class loads, while the app name, package name and registered permissions come from
 * AppContextHolder. Absent keys are skipped, so a RomInfo may come back only partly filled.
 */
package unnamed;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.fenberen.ringshow.accessibilitysuper.util.StreamUtils;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.AppContextHolder;
import com.wp.host.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RomConfigLoader {
	/**
	 * Chooses which slot list applySlotFields reads: its decimal string is looked up as a key, and
	 * hasSlot compares it with listed ids.
	 */
	private int slotId;
	/**
	 * Id of the config entry that parseConfig selects; it is matched against each entry's id
	 * field, where a missing id counts as 0.
	 */
	private int stage;
	/**
	 * Runtime simple class name, used as the log tag when load fails.
	 */
	private final String tag = this.getClass().getSimpleName();

	/**
	 * JSON key names, each decoded once at class initialisation; the setter each key feeds is seen
	 * where it is read.
	 */
	private static final String jsonKey01 = StringDecoder.decode("");
	private static final String jsonKey02 = StringDecoder.decode("");
	private static final String jsonKey03 = StringDecoder.decode("");
	private static final String jsonKey04 = StringDecoder.decode("");
	private static final String jsonKey05 = StringDecoder.decode("");
	private static final String jsonKey06 = StringDecoder.decode("");
	private static final String jsonKey07 = StringDecoder.decode("");
	private static final String jsonKey08 = StringDecoder.decode("");
	private static final String jsonKey09 = StringDecoder.decode("");
	private static final String jsonKey10 = StringDecoder.decode("");
	private static final String jsonKey11 = StringDecoder.decode("");
	private static final String jsonKey12 = StringDecoder.decode("");
	private static final String jsonKey13 = StringDecoder.decode("");
	private static final String jsonKey14 = StringDecoder.decode("");
	private static final String jsonKey15 = StringDecoder.decode("");
	private static final String jsonKey16 = StringDecoder.decode("");
	private static final String jsonKey17 = StringDecoder.decode("");
	private static final String jsonKey18 = StringDecoder.decode("");
	private static final String jsonKey19 = StringDecoder.decode("");
	private static final String jsonKey20 = StringDecoder.decode("");
	private static final String jsonKey21 = StringDecoder.decode("");
	private static final String jsonKey22 = StringDecoder.decode("");
	private static final String jsonKey23 = StringDecoder.decode("");
	private static final String jsonKey24 = StringDecoder.decode("");
	private static final String jsonKey25 = StringDecoder.decode("");
	private static final String jsonKey26 = StringDecoder.decode("");
	private static final String jsonKey28 = StringDecoder.decode("");
	private static final String jsonKey29 = StringDecoder.decode("");
	private static final String jsonKey30 = StringDecoder.decode("");
	private static final String jsonKey31 = StringDecoder.decode("");
	private static final String jsonKey32 = StringDecoder.decode("");
	private static final String jsonKey33 = StringDecoder.decode("");
	private static final String jsonKey34 = StringDecoder.decode("");
	private static final String jsonKey35 = StringDecoder.decode("");
	private static final String jsonKey36 = StringDecoder.decode("");
	private static final String jsonKey37 = StringDecoder.decode("");
	private static final String jsonKey38 = StringDecoder.decode("");
	private static final String jsonKey39 = StringDecoder.decode("");
	private static final String jsonKey40 = StringDecoder.decode("");
	private static final String jsonKey41 = StringDecoder.decode("");
	
	/**
	 * Both values stay fixed for the loader's lifetime and are only read during parsing.
	 */
	public RomConfigLoader(int stage,int slotId){
		this.stage = stage;
		this.slotId = slotId;
	}
	
	private static final String jsonKey27 = StringDecoder.decode("");
	
	/**
	 * Fills the fields of a selected entry: base fields first, then description, action, locale,
	 * extras, ROM type and status. Returns without change on a null object; a present key whose
	 * value has the wrong type throws JSONException, which reaches load.
	 */
	private void applyCommonFields(RomInfo romInfo, JSONObject jobj) throws JSONException {
		if (jobj == null) {
			return;
		}

		applyBaseFields(romInfo, jobj);

		String value = "";
		if (jobj.has(jsonKey27)) {
			value = jobj.getString(jsonKey27);
			romInfo.setDescription(value);
		}
		if (jobj.has(jsonKey22)) {
			value = jobj.getString(jsonKey22);
			romInfo.setIntentAction(value);
		}
		if (jobj.has(jsonKey14)) {
			value = jobj.getString(jsonKey14);
			romInfo.setLocale(value);
		}

		if (jobj.has(jsonKey24)) {
			// Extras are built into a new map, so setExtras replaces any earlier map, and a
			// repeated name keeps the value of its last item.
			HashMap<String, String> quicklls = new HashMap<String, String>();
			JSONArray jarray = jobj.getJSONArray(jsonKey24);
			if (jarray != null) {
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject jo = jarray.getJSONObject(i);
					if(jo != null){
						// Items missing either the name key or the value key are skipped.
						if(jo.has(jsonKey25) && jo.has(jsonKey26)){
							String localTag = jo.getString(jsonKey25);
							// some keys take their value from the running app instead of the config
							if(localTag.equals(jsonKey13)){
								quicklls.put(jo.getString(jsonKey25), AppContextHolder.getAppName());
							}else if(localTag.equals(StringDecoder.decode(""))){
								quicklls.put(jo.getString(jsonKey25), AppContextHolder.getPackageName());
							}else if(localTag.equals(StringDecoder.decode(""))){
								quicklls.put(jo.getString(jsonKey25), AppContextHolder.getPackageName());
							}else{   
								quicklls.put(jo.getString(jsonKey25), jo.getString(jsonKey26));
							}
						}
					}
				}
			}
			romInfo.setExtras(quicklls);
		}
		if (jobj.has(jsonKey28)) {
			int code = jobj.getInt(jsonKey28);
			romInfo.setRomType(code);
		}

		// Status defaults to 1 when the entry gives none.
		if (jobj.has(jsonKey29)) {
			int idx = jobj.getInt(jsonKey29);
			romInfo.setStatus(idx);
		} else {
			romInfo.setStatus(1);
		}
	}

	/**
	 * Copies each present string key to its RomInfo setter and converts five id/text arrays to
	 * maps through findEntriesAsMap; an absent key leaves its RomInfo field untouched.
	 */
	private void applyBaseFields(RomInfo romInfo, JSONObject jobj) throws JSONException {
		String value = "";
		if (jobj.has(jsonKey30)) {
			value = jobj.getString(jsonKey30);
			romInfo.setDisplayName(value);
		}
		if (jobj.has(jsonKey31)) {
			value = jobj.getString(jsonKey31);
			romInfo.setBrand(value);
		}
		if (jobj.has(jsonKey32)) {
			value = jobj.getString(jsonKey32);
			romInfo.setModel(value);
		}
		if (jobj.has(jsonKey33)) {
			value = jobj.getString(jsonKey33);
			romInfo.setManufacturer(value);
		}
		if (jobj.has(jsonKey34)) {
			value = jobj.getString(jsonKey34);
			romInfo.setRomVersion(value);
		}
		if (jobj.has(jsonKey35)) {
			value = jobj.getString(jsonKey35);
			romInfo.setOsVersion(value);
		}
		if (jobj.has(jsonKey36)) {
			value = jobj.getString(jsonKey36);
			romInfo.setAppPackage(value);
		}
		if (jobj.has(jsonKey37)) {
			value = jobj.getString(jsonKey37);
			romInfo.setActivityName(value);
		}
		if (jobj.has(jsonKey38)) {
			value = jobj.getString(jsonKey38);
			romInfo.setComponentName(value);
		}
		if (jobj.has(jsonKey39)) {
			value = jobj.getString(jsonKey39);
			romInfo.setCategory(value);
		}
		if (jobj.has(jsonKey40)) {
			value = jobj.getString(jsonKey40);
			romInfo.setHelpUrl(value);
		}
		if (jobj.has(jsonKey41)) {
			value = jobj.getString(jsonKey41);
			romInfo.setHint(value);
		}
		if (jobj.has(jsonKey01)) {
			value = jobj.getString(jsonKey01);
			romInfo.setPageTitle(value);
		}
		if (jobj.has(jsonKey02)) {
			value = jobj.getString(jsonKey02);
			romInfo.setSummary(value);
		}
		if (jobj.has(jsonKey03)) {
			value = jobj.getString(jsonKey03);
			romInfo.setGuideText(value);
		}
		if (jobj.has(jsonKey04)) {
			value = jobj.getString(jsonKey04);
			romInfo.setLabel(value);
		}
		if (jobj.has(jsonKey05)) {
			value = jobj.getString(jsonKey05);
			romInfo.setTip(value);
		}
		if (jobj.has(jsonKey06)) {
			Map<Integer, String> allocDisablePages = findEntriesAsMap(jobj.getJSONArray(jsonKey06));
			romInfo.setMapping(allocDisablePages);
		}
		if (jobj.has(jsonKey07)) {
			Map<Integer, String> allocAllowPages = findEntriesAsMap(jobj.getJSONArray(jsonKey07));
			romInfo.setResultMap(allocAllowPages);
		}
		if (jobj.has(jsonKey08)) {
			Map<Integer, String> allocDisableGuides = findEntriesAsMap(jobj.getJSONArray(jsonKey08));
			romInfo.setTextMap(allocDisableGuides);
		}
		if (jobj.has(jsonKey09)) {
			Map<Integer, String> allocSettings = findEntriesAsMap(jobj.getJSONArray(jsonKey09));
			romInfo.setSettingsIntents(allocSettings);
		}
		if (jobj.has(jsonKey10)) {
			Map<Integer, String> allocInners = findEntriesAsMap(jobj.getJSONArray(jsonKey10));
			romInfo.setActionIntents(allocInners);
		}
		// Only the presence of this key matters; its value is never read, and the app name is
		// stored instead.
		if (jobj.has(jsonKey13)) {
			romInfo.setTargetName(AppContextHolder.getAppName());
		}
	}

	/**
	 * Picks the slot array keyed by slotId as a string (slotId 3 looks up "3"), falling back to
	 * the default key; with neither key, or a null object, nothing changes.
	 */
	private void applySlotFields(RomInfo romInfo, JSONObject jobj) throws JSONException {
		if (jobj == null) {
			return;
		}
		JSONArray jarray = null;
		if (jobj.has(slotId + "")) {
			jarray = jobj.getJSONArray(slotId + "");
		} else if (jobj.has(jsonKey23)) {
			jarray = jobj.getJSONArray(jsonKey23);
		}

		if (jarray == null) {
			return;
		}

		// registered permissions take precedence over the types listed in the config
		int idx = 0;
		// With an empty permission map each config element is read with getInt, so a non-integer
		// element throws JSONException; otherwise the types come from AutoPermission.getType in
		// the order the permissions are iterated.
		if (AppContextHolder.permissionMap.isEmpty()) {
			int[] types = new int[jarray.length()];
			for (int i = 0; i < jarray.length(); i++) {
				types[i] = jarray.getInt(i);
			}
			romInfo.setSupportedVersions(types);
		} else {
			int[] logicTypes = new int[AppContextHolder.permissionMap.size()];
			for (AutoPermission p : AppContextHolder.permissions) {
				logicTypes[idx] = p.getType();
				idx++;
			}
			romInfo.setSupportedVersions(logicTypes);
		}
	}

	/**
	 * Linear scan that returns the first object whose id equals targetId, or null. An object
	 * without the id key counts as id 0, so a targetId of 0 matches the first such object.
	 */
	private JSONObject findEntryById(JSONArray array, int targetId) throws JSONException {
		if (array == null) {
			return null;
		}

		for (int i = 0; i < array.length(); i++) {
			JSONObject jobj = array.getJSONObject(i);
			if (jobj == null) {
				continue;
			}
			int id = 0;
			if (jobj.has(jsonKey21)) {
				id = jobj.getInt(jsonKey21);
			}
			if (id == targetId) {
				return jobj;
			}
		}
		return null;
	}

	/**
	 * Turns an array of id/text objects into an Integer-keyed map: objects missing either key are
	 * skipped, and a repeated id keeps the later text. An empty array yields an empty map, and a
	 * null array yields null.
	 */
	private Map<Integer, String> findEntriesAsMap(JSONArray array) throws JSONException {
		if (array == null) {
			return null;
		}
		int id = 0;
		String value = null;
		Map<Integer, String> map = new HashMap<Integer, String>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject jobj = array.getJSONObject(i);
			value = null;
			id = 0;
			if (jobj.has(jsonKey11) && jobj.has(jsonKey12)) {
				id = jobj.getInt(jsonKey11);
				value = jobj.getString(jsonKey12);
				map.put(id, value);
			}
		}
		return map;
	}

	/**
	 * Opens the bundled asset config; any failure is printed and null is returned, which load
	 * treats as having no config.
	 */
	private InputStream openAssetConfig() {
		AssetManager assets = AppContextHolder.getInstance().getContext().getResources().getAssets();
		InputStream is = null;
		try {
			is = assets.open(StringDecoder.decode(""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}

	/**
	 * Opens the config file named by the decoded file key inside the directory filePath. Returns
	 * null for an empty path or a missing file; the caller must close the stream it receives.
	 */
	private InputStream openFileConfig(String filePath) throws FileNotFoundException{
		if (TextUtils.isEmpty(filePath)) {
			return null;
		}

		File cfgFile = new File(filePath,jsonKey15);
		if (!cfgFile.exists()) {
			return null;
		}

		return new FileInputStream(cfgFile);
	}

	/**
	 * True only when the object's id array contains slotId; without that array, the step does not
	 * apply.
	 */
	private boolean hasSlot(JSONObject jobj) throws JSONException {
		if (!jobj.has(jsonKey18)) {
			return false;
		}
		JSONArray allIds = jobj.getJSONArray(jsonKey18);
		if (allIds == null) {
			return false;
		}
		for (int i = 0; i < allIds.length(); i++) {
			int id = allIds.getInt(i);
			if (id == slotId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads the whole stream into one JSON object. The count is set first, so a RomInfo holding
	 * only the count is returned when the entry list or the stage entry is missing.
	 */
	private RomInfo parseConfig(InputStream is) throws IOException, JSONException {
		RomInfo romInfo = new RomInfo();

		JSONObject jobj = new JSONObject(StreamUtils.readString(is));
		if (jobj.has(jsonKey19)) {
			romInfo.setCount(jobj.getInt(jsonKey19));
		}

		if (!jobj.has(jsonKey20)) {
			return romInfo;
		}

		JSONArray japp = jobj.getJSONArray(jsonKey20);
		JSONObject entry = findEntryById(japp, stage);
		if (entry == null) {
			return romInfo;
		}
		applyCommonFields(romInfo, entry);
		// Slot fields from the entry's own object are applied before the per-step ones below, so a
		// matching step replaces the supported versions set here.
		if (entry.has(jsonKey17)) {
			applySlotFields(romInfo, entry.getJSONObject(jsonKey17));
		}
		if (entry.has(jsonKey16)) {
			JSONArray japps = entry.getJSONArray(jsonKey16);
			if (japps != null) {
				// Each step listing slotId is applied in array order, so the last matching step
				// decides the supported versions.
				for (int i = 0; i < japps.length(); i++) {
					JSONObject steps = japps.getJSONObject(i);
					if (steps == null) {
						continue;
					}
					if (hasSlot(steps)) {
						applySlotFields(romInfo, steps);
					}
				}
			}
		}

		return romInfo;
	}

	/**
	 * Returns null when the asset cannot be opened or parsing throws; the failure is logged rather
	 * than passed on to the caller.
	 */
	public RomInfo load() {
		InputStream is = null;
		RomInfo romInfo = null;

		try {
			is = openAssetConfig();
			if (is != null) {
				romInfo = parseConfig(is);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.log(tag, StringDecoder.decode(""));
		} finally {
			// The stream is closed whether or not parsing succeeded.
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return romInfo;
	}

}
