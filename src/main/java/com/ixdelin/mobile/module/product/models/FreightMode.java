/*
 * Holds a freight configuration made of a default ExpressTable, a list of further ExpressTables,
 * and a list of FreePrinciple entries with a freePrinciple flag beside them. getAllZones gathers
 * the zone codes of the default table and of every listed table into one new list. contain turns
 * that list into province and city prefixes and checks whether a region id falls under one of
 * them. The FreePrinciple list and the express value play no part in that lookup; they are only
 * stored and printed.
 */
package com.ixdelin.mobile.module.product.models;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FreightMode {
    private int express;
    private ExpressTable defExpress;

    private List<ExpressTable> expressTables;

    private boolean freePrinciple;
    private List<FreePrinciple> freePrinciples;

    /**
     * Four integer values and a list of zone code strings. Only the zones are read elsewhere in
     * this class, by getAllZones.
     */
    public static class ExpressTable {
        private int defaultFee;
        private int defaultCount;

        private int incCount;
        private int incFee;

        private List<String> zones;

        public int getDefaultCount() {
            return defaultCount;
        }

        public int getDefaultFee() {
            return defaultFee;
        }

        public int getIncCount() {
            return incCount;
        }

        public int getIncFee() {
            return incFee;
        }

        public List<String> getZones() {
            return zones;
        }

        public void setDefaultCount(int defaultCount) {
            this.defaultCount = defaultCount;
        }

        public void setDefaultFee(int defaultFee) {
            this.defaultFee = defaultFee;
        }

        public void setIncCount(int incCount) {
            this.incCount = incCount;
        }

        public void setIncFee(int incFee) {
            this.incFee = incFee;
        }

        public void setZones(List<String> zones) {
            this.zones = zones;
        }

        @Override
        public String toString() {
            return "ExpressTable{" +
                    "defaultFee=" + defaultFee +
                    ", defaultCount=" + defaultCount +
                    ", incCount=" + incCount +
                    ", incFee=" + incFee +
                    ", zones=" + zones +
                    '}';
        }
    }

    /**
     * Holds unit, principle and express integers with a zone list. Unlike ExpressTable, these
     * zones are Integer, and this class reads FreePrinciple entries only in toString.
     */
    public static class FreePrinciple {
        private int unit;
        private int principle;
        private int express;

        private List<Integer> zones;

        public int getExpress() {
            return express;
        }

        public int getPrinciple() {
            return principle;
        }

        public int getUnit() {
            return unit;
        }

        public List<Integer> getZones() {
            return zones;
        }

        public void setExpress(int express) {
            this.express = express;
        }

        public void setPrinciple(int principle) {
            this.principle = principle;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public void setZones(List<Integer> zones) {
            this.zones = zones;
        }

        @Override
        public String toString() {
            return "FreePrinciple{" +
                    "express=" + express +
                    ", principle=" + principle +
                    ", unit=" + unit +
                    ", zones=" + zones +
                    '}';
        }
    }

    /**
     * id must have at least four characters, or substring throws StringIndexOutOfBoundsException;
     * a null id throws NullPointerException. The zone list and both sets are rebuilt on each call.
     * Matching is by prefix only: id 110105 gives prefix 11 and city 1101, so it is covered when
     * the zones hold 110000 or 110100.
     */
    public boolean contain(String id) {
        String prefix = id.substring(0, 2);
        String city = id.substring(0, 4);

        ArrayList<String> zones = getAllZones();
        Set<String> cityCodes = new HashSet<>();
        Set<String> pCodes = new HashSet<>();

        // Codes ending in "0000" cover a whole province, codes ending in "00" a whole city
        for (String code : zones) {
            // Only a six-character code can pass either test, since substring(2) must be exactly
            // four characters and substring(4) exactly two. A code such as 110105 ends in neither
            // and is skipped, so it never matches any id. A code shorter than four characters
            // throws.
            if (code.substring(2).equals("0000")) {
                pCodes.add(code.substring(0, 2));
            } else if (code.substring(4).equals("00")) {
                cityCodes.add(code.substring(0, 4));
            }
        }

        // A match at either level returns true. An empty zone list leaves both sets empty, so the
        // result is false.
        return cityCodes.contains(city) || pCodes.contains(prefix);
    }

    /**
     * Returns a new list on each call, never null. The default table's zones come first, then each
     * listed table's zones in list order. Duplicates are kept, and a table whose zones are null or
     * empty adds nothing. Entries of expressTables must be non-null, since getZones is called on
     * each.
     */
    public ArrayList<String> getAllZones() {
        ArrayList<String> zones = new ArrayList<>();
        ExpressTable defTable = getDefExpress();
        if (defTable != null) {
            if (defTable.getZones() != null && !defTable.getZones().isEmpty()) {
                zones.addAll(defTable.getZones());
            }
        }
        List<ExpressTable> expTable = getExpressTables();
        if (expTable != null && !expTable.isEmpty()) {
            for (ExpressTable tab : expTable) {
                if (tab.getZones() != null && !tab.getZones().isEmpty()) {
                    zones.addAll(tab.getZones());
                }
            }
        }
        return zones;
    }

    public ExpressTable getDefExpress() {
        return defExpress;
    }

    public int getExpress() {
        return express;
    }

    public List<ExpressTable> getExpressTables() {
        return expressTables;
    }

    public List<FreePrinciple> getFreePrinciples() {
        return freePrinciples;
    }

    public boolean isFreePrinciple() {
        return freePrinciple;
    }

    public void setDefExpress(ExpressTable defExpress) {
        this.defExpress = defExpress;
    }

    public void setExpress(int express) {
        this.express = express;
    }

    public void setExpressTables(List<ExpressTable> expressTables) {
        this.expressTables = expressTables;
    }

    public void setFreePrinciple(boolean freePrinciple) {
        this.freePrinciple = freePrinciple;
    }

    public void setFreePrinciples(List<FreePrinciple> freePrinciples) {
        this.freePrinciples = freePrinciples;
    }

    /**
     * The default table, the listed tables and the FreePrinciple entries print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "FreightMode{" +
                "express=" + express +
                ", defExpress=" + defExpress +
                ", expressTables=" + expressTables +
                ", freePrinciple=" + freePrinciple +
                ", freePrinciples=" + freePrinciples +
                '}';
    }
}
