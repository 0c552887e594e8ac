/*
 * Holds one campaign and its list of places. The model is filled either with empty defaults or
 * from a JSONObject whose keys match the field names one to one. The JSON constructor reads each
 * scalar with an opt call and a fallback. It then turns each entry of the "locations" array into
 * an inner UnifiedCampaignLocation built the same way. Both classes are Serializable holders whose
 * getters and setters read and write the fields directly, with no checks or copies.
 */
package ly.warp.sdk.io.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnifiedCampaignModel implements Serializable {

    private String id;
    private String title;
    private String affiliatedId;
    private String shortDescription;
    private String longDescription;
    private String logoImagePath;
    private String bigLogoImagePath;
    private String dayText;
    private String imagePath;
    private String bigImagePath;
    private String markerImagePath;
    private String details;
    /**
     * A missing "position" or "days" key is stored as 0, so an absent value cannot be told apart
     * from a real 0.
     */
    private int position;
    private int days;
    private boolean isHot;
    private ArrayList<UnifiedCampaignLocation> locations;

    /**
     * Gives a usable blank model: every string is "" and locations is an empty list. Getters
     * therefore return no null until a setter stores one.
     */
    public UnifiedCampaignModel() {
        this.id = "";
        this.title = "";
        this.affiliatedId = "";
        this.shortDescription = "";
        this.longDescription = "";
        this.logoImagePath = "";
        this.bigLogoImagePath = "";
        this.dayText = "";
        this.imagePath = "";
        this.bigImagePath = "";
        this.markerImagePath = "";
        this.details = "";
        this.position = 0;
        this.days = 0;
        this.isHot = false;
        this.locations = new ArrayList<>();
    }

    /**
     * When jobj is null the whole body is skipped. Unlike the no-argument constructor, every
     * String field and locations then stay null, and the numbers and flag stay 0 or false. Callers
     * building from a possibly null object must check getLocations() before iterating.
     */
    public UnifiedCampaignModel(JSONObject jobj) {
        if (jobj!=null) {
            // Each optString falls back to "" when the key is absent. Only the key spelled here is
            // looked up, so a differently spelled key in the payload leaves the field "".
            this.id = jobj.optString("id", "");
            this.title = jobj.optString("title", "");
            this.affiliatedId = jobj.optString("affiliatedId", "");
            this.shortDescription = jobj.optString("shortDescription", "");
            this.longDescription = jobj.optString("longDescription", "");
            this.logoImagePath = jobj.optString("logoImagePath", "");
            this.bigLogoImagePath = jobj.optString("bigLogoImagePath", "");
            this.dayText = jobj.optString("dayText", "");
            this.imagePath = jobj.optString("imagePath", "");
            this.bigImagePath = jobj.optString("bigImagePath", "");
            this.markerImagePath = jobj.optString("markerImagePath", "");
            this.details = jobj.optString("details", "");
            // optInt coerces numeric values, so a position of 3.7 becomes 3. A missing or
            // non-numeric value gives the fallback 0.
            this.position = jobj.optInt("position", 0);
            this.days = jobj.optInt("days", 0);
            this.isHot = jobj.optBoolean("isHot", false);
            // The list is created before the array is read. A missing, empty or non-array
            // "locations" value therefore still leaves an empty list rather than null.
            this.locations = new ArrayList<>();

            JSONArray tempLocations = jobj.optJSONArray("locations");

            if(tempLocations != null && tempLocations.length() > 0) {
                for (int i = 0; i < tempLocations.length(); i++) {
                    // optJSONObject returns null for an entry that is not an object. The inner
                    // constructor then leaves that location's strings null, yet the entry still
                    // adds one element, so [{...}, 5] yields two locations. Each location is
                    // created with this campaign as its enclosing instance.
                    this.locations.add(new UnifiedCampaignLocation(tempLocations.optJSONObject(i)));
                }
            }
        }
    }

    /**
     * As a non-static inner class, each location keeps a hidden reference to the campaign that
     * created it. Serializing a location therefore also writes that campaign. Code outside this
     * class needs campaign.new UnifiedCampaignLocation(...) to build one.
     */
    public class UnifiedCampaignLocation implements Serializable {
        private String id;
        private String title;
        private String address;
        private String municipality;
        private String telephone;
        private String afiliateId;
        private String url;
        private String logoImage;
        private String pinLogoImage;
        private int roadNumber;
        private double latitude;
        private double longitude;

        public UnifiedCampaignLocation() {
            this.id = "";
            this.title = "";
            this.address = "";
            this.municipality = "";
            this.telephone = "";
            this.afiliateId = "";
            this.url = "";
            this.logoImage = "";
            this.pinLogoImage = "";
            this.roadNumber = 0;
            this.latitude = 0.0;
            this.longitude = 0.0;
        }

        /**
         * Follows the same null rule as the outer JSON constructor: a null jobj leaves every
         * string null and every number 0.
         */
        public UnifiedCampaignLocation(JSONObject jobj) {
            if(jobj!=null) {
                this.id = jobj.optString("id", "");
                this.title = jobj.optString("title", "");
                this.address = jobj.optString("address", "");
                this.municipality = jobj.optString("municipality", "");
                this.telephone = jobj.optString("telephone", "");
                this.afiliateId = jobj.optString("afiliateId", "");
                this.url = jobj.optString("url", "");
                this.logoImage = jobj.optString("logoImage", "");
                this.pinLogoImage = jobj.optString("pinLogoImage", "");
                this.roadNumber = jobj.optInt("roadNumber", 0);
                // Missing coordinates default to 0.0, so a location without latitude or longitude
                // sits at 0,0 rather than being marked absent. optDouble also accepts numeric
                // strings such as "37.98".
                this.latitude = jobj.optDouble("latitude", 0.0);
                this.longitude = jobj.optDouble("longitude", 0.0);
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMunicipality() {
            return municipality;
        }

        public void setMunicipality(String municipality) {
            this.municipality = municipality;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAfiliateId() {
            return afiliateId;
        }

        public void setAfiliateId(String afiliateId) {
            this.afiliateId = afiliateId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public String getPinLogoImage() {
            return pinLogoImage;
        }

        public void setPinLogoImage(String pinLogoImage) {
            this.pinLogoImage = pinLogoImage;
        }

        public int getRoadNumber() {
            return roadNumber;
        }

        public void setRoadNumber(int roadNumber) {
            this.roadNumber = roadNumber;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAffiliatedId() {
        return affiliatedId;
    }

    public void setAffiliatedId(String affiliatedId) {
        this.affiliatedId = affiliatedId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getLogoImagePath() {
        return logoImagePath;
    }

    public void setLogoImagePath(String logoImagePath) {
        this.logoImagePath = logoImagePath;
    }

    public String getBigLogoImagePath() {
        return bigLogoImagePath;
    }

    public void setBigLogoImagePath(String bigLogoImagePath) {
        this.bigLogoImagePath = bigLogoImagePath;
    }

    public String getDayText() {
        return dayText;
    }

    public void setDayText(String dayText) {
        this.dayText = dayText;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getBigImagePath() {
        return bigImagePath;
    }

    public void setBigImagePath(String bigImagePath) {
        this.bigImagePath = bigImagePath;
    }

    public String getMarkerImagePath() {
        return markerImagePath;
    }

    public void setMarkerImagePath(String markerImagePath) {
        this.markerImagePath = markerImagePath;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean isHot() {
        return isHot;
    }

    /**
     * Pairs with isHot() under the bean naming pattern, writing the isHot field that the JSON
     * constructor fills from the "isHot" key.
     */
    public void setHot(boolean hot) {
        isHot = hot;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items through it changes this
     * model.
     */
    public ArrayList<UnifiedCampaignLocation> getLocations() {
        return locations;
    }

    /**
     * Stores the given list itself, null included. Later changes the caller makes to that list
     * show through getLocations().
     */
    public void setLocations(ArrayList<UnifiedCampaignLocation> locations) {
        this.locations = locations;
    }
}
