/*
 * Holds the identifiers, names and session values of one ad position in a mutable, serializable
 * bean, with one getter and one setter per field and no logic linking the fields. Every accessor
 * records the clock, does its single read or write, then subtracts to get elapsed milliseconds and
 * compares that against a long constant held in a local called endTime, printing only when the
 * elapsed value is larger. Values are never validated, so nulls and any strings pass through
 * untouched. Being abstract, the class is only instantiated through subclasses.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.wp.host.StringDecoder;

import java.io.Serializable;

// Every accessor measures its own running time and prints it if it exceeds the threshold.
public abstract class StatisticsAdBaseBean
        implements Serializable {
  /**
   * None of the fields is transient, so default Java serialization writes every one of them along
   * with the object.
   */
  private String adPosId;
  private String adPosName;
  private String adPosDbId;
  private String vAdPosId;
  private String vAdPosName;


  /**
   * Primitive, so it reads as 0 until setAdPositionType is called, and an unset value cannot be
   * told apart from an explicit 0.
   */
  private int adPositionType;

  private String adPositionTypeName;

  private String positionId;

  /**
   * sessionId and reqSessionId are independent fields; setting one never changes the other.
   */
  private String sessionId;

  private String reqSessionId;

  private String loadMode;


  public String getAdPosDbId() {
    // The clock is read before the field access so the elapsed value covers only that access; for
    // example, 5000 here and 5001 below gives costTime 1.
    long StartTime = System.currentTimeMillis();
    // The value is captured before the timing check, so the method returns exactly what the field
    // held at this point, whatever the check does.
    String returnString = this.adPosDbId;
    // Despite its name, endTime is used only as the threshold that costTime is compared against;
    // the print happens only when costTime is strictly greater.
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        // Because costTime is a long on the left of +, this is string concatenation: the elapsed
        // milliseconds come first, followed directly by whatever StringDecoder.decryptLabel
        // returns, with no separator added here.
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
    return returnString;
  }


  public String getAdPosId() {
    long StartTime = System.currentTimeMillis();
    String returnString = this.adPosId;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
    return returnString;
  }


  public String getAdPosName() {
    long StartTime = System.currentTimeMillis();
    String returnString = this.adPosName;
    long endTime = 1703816604379L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
    return returnString;
  }


  /**
   * Returns the primitive value, so an unset position type reads as 0 rather than null.
   */
  public int getAdPositionType() {
    long StartTime = System.currentTimeMillis();
    int returnInt = this.adPositionType;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
    return returnInt;
  }


  public String getAdPositionTypeName() {
    long StartTime = System.currentTimeMillis();
    String returnString = this.adPositionTypeName;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
    return returnString;
  }


  public String getLoadMode() {
    long StartTime = System.currentTimeMillis();
    String returnString = this.loadMode;
    // The constants differ slightly between accessors, some ending in 378 and others in 379, but
    // the comparison made with them is the same in each.
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
    return returnString;
  }


  public String getPositionId() {
    long StartTime = System.currentTimeMillis();
    String returnString = this.positionId;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
    return returnString;
  }


  public String getReqSessionId() {
    long StartTime = System.currentTimeMillis();
    String returnString = this.reqSessionId;
    long endTime = 1703816604379L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
    return returnString;
  }


  public String getSessionId() {
    long StartTime = System.currentTimeMillis();
    String returnString = this.sessionId;
    long endTime = 1703816604379L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
    return returnString;
  }


  /**
   * The lowercase v after get is part of the accessor name; this is the only getter for vAdPosId,
   * so callers and any bean tooling must use this exact casing.
   */
  public String getvAdPosId() {
    long StartTime = System.currentTimeMillis();
    String returnString = this.vAdPosId;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
    return returnString;
  }


  public String getvAdPosName() {
    long StartTime = System.currentTimeMillis();
    String returnString = this.vAdPosName;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
    return returnString;
  }


  /**
   * Stores the reference as given, with no null or format check; the timing block that follows
   * cannot alter the stored value.
   */
  public void setAdPosDbId(String paramString) {
    long StartTime = System.currentTimeMillis();
    this.adPosDbId = paramString;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
  }


  public void setAdPosId(String paramString) {
    long StartTime = System.currentTimeMillis();
    this.adPosId = paramString;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
  }


  public void setAdPosName(String paramString) {
    long StartTime = System.currentTimeMillis();
    this.adPosName = paramString;
    long endTime = 1703816604379L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
  }


  /**
   * Accepts any int, including negatives, with no range check against the set of position types.
   */
  public void setAdPositionType(int paramInt) {
    long StartTime = System.currentTimeMillis();
    this.adPositionType = paramInt;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
  }


  public void setAdPositionTypeName(String paramString) {
    long StartTime = System.currentTimeMillis();
    this.adPositionTypeName = paramString;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
  }


  public void setLoadMode(String paramString) {
    long StartTime = System.currentTimeMillis();
    this.loadMode = paramString;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
  }


  public void setPositionId(String paramString) {
    long StartTime = System.currentTimeMillis();
    this.positionId = paramString;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
  }


  /**
   * Only reqSessionId changes here; sessionId keeps its own value.
   */
  public void setReqSessionId(String paramString) {
    long StartTime = System.currentTimeMillis();
    this.reqSessionId = paramString;
    long endTime = 1703816604379L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
  }


  public void setSessionId(String paramString) {
    long StartTime = System.currentTimeMillis();
    this.sessionId = paramString;
    long endTime = 1703816604379L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
  }


  /**
   * Name casing matches getvAdPosId; both must be renamed together to keep the pair consistent.
   */
  public void setvAdPosId(String paramString) {
    long StartTime = System.currentTimeMillis();
    this.vAdPosId = paramString;
    long endTime = 1703816604378L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
  }


  /**
   * Like every setter here it returns nothing and reports nothing to callers, so a slow write is
   * visible only through the line printed to standard output.
   */
  public void setvAdPosName(String paramString) {
    long StartTime = System.currentTimeMillis();
    this.vAdPosName = paramString;
    long endTime = 1703816604379L;
    {
      long costTime = System.currentTimeMillis() - StartTime;
      if (costTime > endTime) {
        System.out.println(costTime + StringDecoder.decryptLabel(""));
      }
    }
  }
}
