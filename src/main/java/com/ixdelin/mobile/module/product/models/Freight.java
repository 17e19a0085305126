/*
 * Holds a freight template's settings and answers zone questions from its freight modes. contain
 * checks whether an area code falls under a province-level or city-level zone set in any mode.
 * getExpressList collects the express value of each mode that covers a zone. Both read the modes
 * through getFreightModes, so a null or empty mode list matches no zone.
 */
package com.ixdelin.mobile.module.product.models;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Freight {

    private String address;
    private long deliverTime;
    private int calcFeeType;
    private boolean free;
    private boolean regionSupport;
    private List<FreightMode> freightModes;
    private String templateName;

    /**
     * @param zoneId 地区编码。不管这个具体是市，还是省
     * @return 如果地区编码上设置了运费，这个就返回true。不管这个编码是对应省还是市
     */
    public boolean contain(String zoneId) {
        // zoneId needs at least four characters or substring throws; for example, "123456" gives
        // province "12" and city "1234".
        String provinceZoneId = zoneId.substring(0, 2); // 省
        String cityZoneId = zoneId.substring(0, 4); // 市

        ArrayList<String> allZones = getAllZones(); // 取所有已设置的地区编码
        Set<String> provinceZones = new HashSet<>();
        Set<String> cityZones = new HashSet<>();

        // Each configured zone needs at least four characters; a zone that is neither
        // province-level nor city-level, such as "123456", is skipped.
        for (String zone : allZones) {
            // Only a zone with exactly "0000" after its first two characters, such as "120000",
            // counts as a province.
            if (zone.substring(2).equals("0000")) { // 后4位都是0，说明是省级的
                provinceZones.add(zone.substring(0, 2));
            } else if (zone.substring(4).equals("00")) { // 后2位是0，说明是市级的
                cityZones.add(zone.substring(0, 4));
            }
        }

        // So "123456" is contained if "123400" or "120000" is configured, but a configured
        // "123456" alone never matches.
        return cityZones.contains(cityZoneId) || provinceZones.contains(provinceZoneId);
    }

    public String getAddress() {
        return address;
    }

    public ArrayList<String> getAllZones() {
        // Zones from all modes are gathered without removing duplicates; contain puts them into
        // sets.
        ArrayList<String> allZones = new ArrayList<>();
        List<FreightMode> modes = getFreightModes();
        if (modes == null || modes.isEmpty()) {
            return allZones;
        }

        for (FreightMode fm : modes) {
            allZones.addAll(fm.getAllZones());
        }

        return allZones;
    }

    public int getCalcFeeType() {
        return calcFeeType;
    }

    public long getDeliverTime() {
        return deliverTime;
    }

    /**
     * Matching uses each mode's own contain, not this class's, and adds one entry per covering
     * mode, so the list can repeat an express value.
     */
    public ArrayList<Integer> getExpressList(String zoneId) {
        ArrayList<Integer> expressList = new ArrayList<>();
        List<FreightMode> modes = getFreightModes();
        if (modes == null || modes.isEmpty()) {
            return expressList;
        }

        for (FreightMode fm : modes) {
            if (fm.contain(zoneId)) {
                expressList.add(fm.getExpress());
            }
        }

        return expressList;
    }

    public List<FreightMode> getFreightModes() {
        return freightModes;
    }

    public String getTemplateName() {
        return templateName;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isRegionSupport() {
        return regionSupport;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCalcFeeType(int calcFeeType) {
        this.calcFeeType = calcFeeType;
    }

    public void setDeliverTime(long deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setFreightModes(List<FreightMode> freightModes) {
        this.freightModes = freightModes;
    }

    public void setRegionSupport(boolean regionSupport) {
        this.regionSupport = regionSupport;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public String toString() {
        return "Freight{" +
                "templateName='" + templateName + '\'' +
                ", address='" + address + '\'' +
                ", deliverTime=" + deliverTime +
                ", free=" + free +
                ", calcFeeType=" + calcFeeType +
                ", regionSupport=" + regionSupport +
                ", freightModes=" + freightModes +
                '}';
    }
}
