/*
 * Turns a protobuf auto-strategy file response into an AutoStrategyConfig and can render that
 * config as a short text summary. fromProto maps each flash entry to a table whose nested groups
 * come from convertGroups, which in turn maps each group's items through convertItems. Each
 * address entry becomes a table through convertAddress; it carries a URL instead of nested tables.
 * All methods are static and share no state, and each prints its elapsed milliseconds only when
 * they exceed the fixed limit it holds.
 */
package com.xm.ark.adcore.ad.data;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter2 {

	/**
	 * A null list leaves the matching config field unset, while an empty list still sets an empty
	 * ArrayList, so callers may see either null or empty.
	 */
	public static AutoStrategyConfig fromProto(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
		long start = System.currentTimeMillis();
		AutoStrategyConfig autoStrategyConfig = new AutoStrategyConfig();
		List<AdAutoStrategyFileProto.AdAutoStrategyConfig> autoStrategyConfigsList = response.getFlashList();
		if (autoStrategyConfigsList != null) {
			ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> causeList = new ArrayList<>();
			// The list is attached before it is filled, so each table added in the loop below is
			// already visible through the config.
			autoStrategyConfig.setAutoStrategies(causeList);
			for (AdAutoStrategyFileProto.AdAutoStrategyConfig server : autoStrategyConfigsList) {
				AutoStrategyConfig.AutoStrategyConfigTables autoStrategyConfigTables = new AutoStrategyConfig
						.AutoStrategyConfigTables();
				autoStrategyConfigTables.setAutoStrategyId(server.getAutoStrategyId());
				autoStrategyConfigTables.setAdPositionType(server.getAdPositionType());
				// Receives null, not an empty list, when the entry has no groups.
				autoStrategyConfigTables.setAdAutoStrategyTables(convertGroups(server.getAdAutoStrategyTablesList
						()));
				causeList.add(autoStrategyConfigTables);
			}
		}

		// Address entries fill the second strategy list, separate from the flash entries above.
		List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
		if (addrList != null) {
			ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoV2Strategies = new ArrayList<>();
			autoStrategyConfig.setAutoV2Strategies(autoV2Strategies);
			for (AdAutoStrategyFileProto.AutoStrategyAddress server : addrList) {
				autoV2Strategies.add(convertAddress(server));
			}
		}

		// The elapsed time is printed only when it exceeds this limit; otherwise the method
		// returns silently.
		long during = System.currentTimeMillis() - start;
		long limit = 1703816604200L;
		if (during > limit) {
			System.out.println(during + StringDecoder.decode(""));
		}

		return autoStrategyConfig;
	}

	/**
	 * Returns null for a null or empty group list, so "no groups" is never an empty ArrayList.
	 */
	private static ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> convertGroups(
			List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groupsList) {
		long start = System.currentTimeMillis();
		ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> ret = null;
		if (groupsList != null && groupsList.size() > 0) {
			ret = new ArrayList<>();
			for (AdAutoStrategyFileProto.AdAutoStrategyGroup value : groupsList) {
				AutoStrategyConfig.AutoStrategyConfigItem item = new AutoStrategyConfig.AutoStrategyConfigItem();
				item.setAbscissa(value.getAbscissa());
				// Both bid bounds are narrowed to int by a cast, so source values outside the int
				// range are not kept as they were.
				item.setBidPriceHigh((int) value.getBidPriceHigh());
				item.setBidPriceLow((int) value.getBidPriceLow());
				item.setAutoStrategyDetails(convertItems(value.getAutoStrategyDetailsList()));
				// The platform list from the proto is stored as it is, without building a new
				// list.
				item.setAdPlatforms(value.getAdPlatformsList());
				ret.add(item);
			}
		}

		long during = System.currentTimeMillis() - start;
		long limit = 1703816604200L;
		if (during > limit) {
			System.out.println(during + StringDecoder.decode(""));
		}

		return ret;
	}

	/**
	 * Same null-for-empty rule as convertGroups, applied to the eCPM intervals of one group.
	 */
	private static ArrayList<AutoStrategyConfig.EcpmInterval> convertItems(
			List<AdAutoStrategyFileProto.AdAutoStrategyItem> valueList) {
		long start = System.currentTimeMillis();
		ArrayList<AutoStrategyConfig.EcpmInterval> ret = null;
		if (valueList != null && valueList.size() > 0) {
			ret = new ArrayList<>();
			for (AdAutoStrategyFileProto.AdAutoStrategyItem value : valueList) {
				AutoStrategyConfig.EcpmInterval ecpmInterval = new AutoStrategyConfig.EcpmInterval();
				// The eCPM gap bounds are narrowed to int like the bid prices; ordinate and
				// probability keep their proto types.
				ecpmInterval.setEcpmGapHigh((int) value.getEcpmGapHigh());
				ecpmInterval.setEcpmGapLow((int) value.getEcpmGapLow());
				ecpmInterval.setOrdinate(value.getOrdinate());
				ecpmInterval.setProbability(value.getProbability());
				ret.add(ecpmInterval);
			}
		}

		long during = System.currentTimeMillis() - start;
		long limit = 1703816604200L;
		if (during > limit) {
			System.out.println(during + StringDecoder.decode(""));
		}

		return ret;
	}

	/**
	 * Null lists count as size 0. The total is written first, then the flash count with its IDs,
	 * then the v2 count with its IDs. The ID runs appear only for non-empty lists; for example, 2
	 * flash tables and 1 v2 table give 3, then 2 with two IDs, then 1 with one ID.
	 */
	public static String toSummary(AutoStrategyConfig autoStrategyConfig) {
		long start = System.currentTimeMillis();
		ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> flashList = autoStrategyConfig.getAutoStrategies();
		ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> v2List = autoStrategyConfig.getAutoV2Strategies();
		StringBuilder sb = new StringBuilder();
		int flashSize = flashList != null ? flashList.size() : 0;
		int v2Size = v2List != null ? v2List.size() : 0;

		sb.append(StringDecoder.decode(""));
		sb.append(flashSize + v2Size);
		sb.append(StringDecoder.decode(""));
		sb.append(flashSize);
		sb.append(StringDecoder.decode(""));
		if (flashSize > 0) {
			sb.append(StringDecoder.decode(""));
			for (AutoStrategyConfig.AutoStrategyConfigTables a : flashList) {
				sb.append(a.getAutoStrategyId()).append(StringDecoder.decode(""));
			}
			sb.append(StringDecoder.decode(""));
		}

		sb.append(StringDecoder.decode(""));
		sb.append(v2Size);
		sb.append(StringDecoder.decode(""));
		if (v2Size > 0) {
			sb.append(StringDecoder.decode(""));
			for (AutoStrategyConfig.AutoStrategyConfigTables a : v2List) {
				sb.append(a.getAutoStrategyId()).append(StringDecoder.decode(""));
			}
			sb.append(StringDecoder.decode(""));
		}
		String ret = sb.toString();

		long during = System.currentTimeMillis() - start;
		long limit = 1703816604200L;
		if (during > limit) {
			System.out.println(during + StringDecoder.decode(""));
		}

		return ret;
	}

	/**
	 * The nested tables are set to null explicitly, so an address-based table carries only ID,
	 * position type and URL.
	 */
	private static AutoStrategyConfig.AutoStrategyConfigTables convertAddress(
			AdAutoStrategyFileProto.AutoStrategyAddress server) {
		long start = System.currentTimeMillis();
		AutoStrategyConfig.AutoStrategyConfigTables autoStrategyConfigTables = new AutoStrategyConfig
				.AutoStrategyConfigTables();
		autoStrategyConfigTables.setAutoStrategyId(server.getAutoStrategyId());
		autoStrategyConfigTables.setAdPositionType(server.getAdPositionType());
		autoStrategyConfigTables.setAdAutoStrategyTables(null);
		autoStrategyConfigTables.setUrl(server.getUrl());

		long during = System.currentTimeMillis() - start;
		long limit = 1703816604200L;
		if (during > limit) {
			System.out.println(during + StringDecoder.decode(""));
		}

		return autoStrategyConfigTables;
	}
}
