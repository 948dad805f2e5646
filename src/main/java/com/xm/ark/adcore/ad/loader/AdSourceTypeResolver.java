/*
 * Maps a position type number to the matching AdSourceType constant by scanning values() in order.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.global.AdSourceType;

/**
 * 没有声明广告源类型的加载器，按其广告位类型确定广告源类型
 */
class AdSourceTypeResolver {

    static AdSourceType resolve(AdLoader loader) {
        return ofPositionType(loader.getPositionType());
    }

    static AdSourceType ofPositionType(int positionType) {
        for (AdSourceType type : AdSourceType.values()) {
            if (type.getType() == positionType) {
                return type;
            }
        }
        // An unmatched type yields OTHER, so the result is never null.
        return AdSourceType.OTHER;
    }
}
