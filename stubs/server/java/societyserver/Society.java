/*
 * Answers each call through the switch in call() on "METHOD Controller/Call", working on db, a
 * deep copy of the seed holding named JSON arrays that list() creates when first asked for.
 * Answers come from ok() (Status 1, StatusCode 200) or fail() (Status 0 with the given code). Rows
 * are matched by text compared without case through s() and find(), new rows get the highest Id
 * plus one, and paged lists go out ten rows a page. Uploaded parts are kept in files under
 * numbered names and served below filesUrl. signedIn() accepts a non-empty token only of a
 * gatekeeper whose SignedIn is true, as login() sets it.
 */
package societyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the society's REST server: the calls of the app's WebServiceAPI, worked on the
 * society's data and on what the gates record, all kept in memory (see society.json for the seed).
 * Answers are the {StatusCode, Message, Response} envelope of the app's CommonResponseModel. A
 * refused request is answered with HTTP 200 and its code in StatusCode; only a missing session
 * gets HTTP 401 (SocietyServer).
 */
class Society {

    /** Calls that need no signed-in gatekeeper. */
    static final List<String> PUBLIC = Arrays.asList("GetVersionCodeVisitor", "AuthorizeDevice", "DeviceRegisterV1",
            "GatekeeperLoginV1", "GetWhatsNewList");

    private static final int PAGE_SIZE = 10;
    private static final String DAY = "dd/MM/yyyy";
    private static final String TIME = "dd/MM/yyyy hh:mm a";

    /** One request: query parameters and JSON body keys in "in", multipart parts by name. */
    static class Request {
        final JsonObject in = new JsonObject();
        final Map<String, byte[]> parts = new HashMap<String, byte[]>();
        final Map<String, String> fileNames = new HashMap<String, String>();
        String token = "";
    }

    final JsonObject db;
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final String filesUrl;

    Society(JsonObject seed, String filesUrl) {
        this.db = seed.deepCopy();
        this.filesUrl = filesUrl;
    }

    /** Returns the answer of the call "METHOD Controller/Call", or null for a path the API lacks. */
    JsonObject call(String call, Request r) {
        JsonObject in = r.in;
        switch (call) {
            case "GET MobileVisitorAPI/GetVersionCodeVisitor":
                return ok("Success", with("VisitorVersionDetails", one(db.get("AppVersion"))));
            case "POST MobileCommonAPI/AuthorizeDevice":
                return authorizeDevice(in);
            case "POST MobileCommonAPI/DeviceRegisterV1":
                return registerDevice(in);
            case "POST MobileUserAPI/GatekeeperLoginV1":
                return login(in);
            case "GET MobileGateActivityAPI/GetGateDetails":
                return gates(in);
            case "GET MobileCommonAPI/GetTowerList":
                return ok("Success", with("TowerList", list("Towers")));
            case "GET MobileCommonAPI/GetUnitList":
                return units(in);
            case "GET MobileCommonAPI/GetUnitListByFilter":
                return unitsByFilter(in);
            case "POST MobileVisitorAPI/PostVisitorDetailsV3":
                return postVisitor(r);
            case "POST MobileVisitorAPI/GetVisitorDetailsAllV3":
                return visitorList(in);
            case "GET MobileVisitorAPI/GetVisitorDetailsByCard":
                return visitorByCard(s(in, "cardNo").trim());
            case "GET MobileVisitorAPI/GetVisitorDetailsByMobileNo":
                return visitorByMobile(s(in, "mobileNo").trim());
            case "POST MobileVisitorAPI/GetVisitorDetailsByReferenceNo":
                return visitorByReference(s(in, "ReferenceNo").trim());
            case "POST MobileVisitorAPI/GetVisitorDetailsByVisitorId":
                return visitorById(s(in, "VisitorId"));
            case "POST MobileVisitorAPI/ExitVisitor":
                return exitVisitors(in);
            case "POST MobileDocumentAPI/UploadIdentityDocument":
                return upload(r);
            case "GET MobileVisitorAPI/GetFamilyMemberList":
                return familyLog(in);
            case "GET MobileVisitorAPI/GetFamilyListByUnitId":
                return ok("Success", with("FamilyMemberList", where("FamilyMembers", "UnitId", s(in, "unitId"))));
            case "POST MobileVisitorAPI/AddFamilyMemberInOut":
                return familyInOut(in);
            case "GET MobileVisitorAPI/GetEmergencyServiceListVisitor":
                return emergencyServices(in);
            case "GET MobileVehicleAPI/GetVehicleListByVehicleNo":
                return vehicles(s(in, "search"));
            case "POST MobileSocietyStaffAPI/AddGetPassByUserId":
                return gatePass(in);
            case "POST MobileCommonAPI/AddEmergencyAlert":
                return alert(in);
            case "GET MobileUserAPI/GetQRScanCodeByTowerID":
                return scanQrCode(in);
            case "GET MobileUserAPI/GetQRScanCodeHistoryByID":
                return qrHistory(s(in, "userId"));
            case "GET MobileGateActivityAPI/ActiveGateKeeperAction":
                return record("GatekeeperActions", in, "Thank you, your activeness is recorded");
            case "GET MobileDashboardAPI/GetWhatsNewList":
                return whatsNew(s(in, "type"));
            case "GET MobileVisitorAPI/ReadWhatNewFeaturesVisitor":
                return readWhatsNew(s(in, "userId"));
            case "POST MobileVisitorAPI/LogOut":
                return logOut(in);
            default:
                return null;
        }
    }

    /** True when the bearer token belongs to a signed-in gatekeeper. */
    boolean signedIn(String token) {
        JsonObject g = find("Gatekeepers", "UserToken", token);
        return !token.isEmpty() && g != null && "true".equals(s(g, "SignedIn"));
    }

    static JsonObject ok(String message, JsonElement response) {
        JsonObject o = fail(200, message);
        o.addProperty("Status", 1);
        o.add("Response", response);
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", 0);
        o.addProperty("StatusCode", code);
        o.addProperty("Message", message);
        return o;
    }

    // --- device and gatekeeper ---

    private JsonObject authorizeDevice(JsonObject in) {
        JsonObject device = find("Devices", "DeviceId", s(in, "DeviceId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("RequireKey", device == null ? "" : s(device, "RequireKey"));
        detail.addProperty("TownshipName", device == null ? "" : s(db, "TownshipName"));
        if (device != null) {
            device.addProperty("DeviceToken", s(in, "DeviceToken"));
        }
        return ok(device == null ? "AuthorizeFail" : "AuthorizeSuccess", with("AuthorizeDetails", one(detail)));
    }

    private JsonObject registerDevice(JsonObject in) {
        JsonObject user = find("Credentials", "UserName", s(in, "UserName"));
        if (user == null || !s(user, "Password").equals(s(in, "Password"))
                || !s(db, "TownshipName").equalsIgnoreCase(s(in, "TownshipName").trim())) {
            return fail(401, "Invalid user name, password or township name");
        }
        JsonObject device = find("Devices", "DeviceId", s(in, "DeviceId"));
        if (device == null) {
            device = new JsonObject();
            device.addProperty("DeviceId", s(in, "DeviceId"));
            device.addProperty("RequireKey", UUID.randomUUID().toString());
            list("Devices").add(device);
        }
        device.addProperty("DeviceToken", s(in, "DeviceToken"));
        device.addProperty("DeviceType", s(in, "DeviceType"));
        JsonObject res = new JsonObject();
        res.addProperty("RequireKey", s(device, "RequireKey"));
        res.addProperty("TownshipName", s(db, "TownshipName"));
        return ok("Device registered successfully", res);
    }

    private JsonObject login(JsonObject in) {
        JsonObject g = find("Gatekeepers", "Passcode", s(in, "Password"));
        if (g == null || s(in, "Password").isEmpty()) {
            return fail(401, "Invalid passcode");
        }
        g.addProperty("SignedIn", true);
        JsonObject res = new JsonObject();
        for (String key : new String[]{"UserId", "UserName", "UserType", "UserToken", "IsVisitorDetailDisplay",
                "WhatsNewFeaturesDialogDisplay"}) {
            res.add(key, g.get(key));
        }
        res.add("TowerList", list("Towers"));
        res.add("UnitList", list("Units"));
        res.add("MemberList", list("Members"));
        res.add("PurposeList", list("Purposes"));
        res.add("VehicleTypeList", list("VehicleTypes"));
        return ok("Login successful", res);
    }

    private JsonObject gates(JsonObject in) {
        JsonObject g = find("Gatekeepers", "UserId", s(in, "userId"));
        JsonArray gates = new JsonArray();
        for (JsonElement gate : list("Gates")) {
            if (g != null && g.getAsJsonArray("GateIds").contains(gate.getAsJsonObject().get("Id"))) {
                gates.add(gate);
            }
        }
        return ok(gates.size() > 0 ? "Success" : "No gate is assigned to you", with("GateDetail", gates));
    }

    private JsonObject logOut(JsonObject in) {
        JsonObject g = find("Gatekeepers", "UserId", s(in, "UserId"));
        if (g != null) {
            g.addProperty("SignedIn", false);
        }
        // The app goes back to device registration after a log out, so the device is let go too.
        list("Devices").remove(find("Devices", "DeviceId", s(in, "DeviceId")));
        return record("Logouts", in, "Logged out successfully", new JsonPrimitive(1));
    }

    // --- society ---

    private JsonObject units(JsonObject in) {
        JsonArray units = where("Units", "TowerId", s(in, "towerId"));
        return ok(units.size() > 0 ? "Success" : "No unit found in this tower", with("UnitList", units));
    }

    /** One row per member whose unit number, name or mobile number holds the search text. */
    private JsonObject unitsByFilter(JsonObject in) {
        String text = s(in, "searchUnit").trim().toLowerCase(Locale.US);
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("Members")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("UnitId", m.get("UnitId"));
            row.addProperty("UnitNo", unitNo(s(m, "UnitId")));
            row.add("IdentityName", m.get("IdentityName"));
            row.add("MobileNo", m.get("MobileNo"));
            if ((s(row, "UnitNo") + "\n" + s(row, "IdentityName") + "\n" + s(row, "MobileNo")).toLowerCase(Locale.US).contains(text)) {
                rows.add(row);
            }
        }
        return ok(rows.size() > 0 ? "Success" : "No unit found", with("VacantUnitList", rows));
    }

    private JsonObject emergencyServices(JsonObject in) {
        String text = s(in, "profession").trim().toLowerCase(Locale.US);
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("EmergencyServices")) {
            JsonObject o = e.getAsJsonObject();
            if ((s(o, "Profession") + "\n" + s(o, "Name")).toLowerCase(Locale.US).contains(text)) {
                rows.add(o);
            }
        }
        return page(rows, "EmergencyServiceDetails", num(s(in, "pageNo")), "No emergency service found");
    }

    /** Residents' vehicles, then the vehicles of visitors who are in, whose number holds the text. */
    private JsonObject vehicles(String search) {
        String text = search.replace(" ", "").toUpperCase(Locale.US);
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("Vehicles")) {
            if (s(e.getAsJsonObject(), "VehicleNo").replace(" ", "").toUpperCase(Locale.US).contains(text)) {
                rows.add(e);
            }
        }
        for (JsonElement e : list("Visitors")) {
            JsonObject v = e.getAsJsonObject();
            String no = s(v, "VehicleNo").replace(" ", "").toUpperCase(Locale.US);
            if ("1".equals(s(v, "Status")) && !no.isEmpty() && no.contains(text)) {
                JsonObject row = new JsonObject();
                row.add("Id", v.get("Id"));
                row.addProperty("VehicleIdentityName", s(v, "IdentityName"));
                row.addProperty("VehicleNo", s(v, "VehicleNo"));
                row.addProperty("MobileNo", s(v, "MobileNo"));
                row.addProperty("VehicleUser", s(v, "VisitorName"));
                JsonObject type = find("VehicleTypes", "Id", s(v, "VehicleTypeId"));
                row.addProperty("VehicleType", type == null ? "" : s(type, "VehicleTypeName"));
                row.addProperty("UnitName", s(v, "UnitNo"));
                row.addProperty("VisitorType", "S".equals(s(v, "VisitorType")) ? "Staff" : "Visitor");
                rows.add(row);
            }
        }
        return ok(rows.size() > 0 ? "Success" : "No vehicle found", with("VehicleDetail", rows));
    }

    // --- visitors ---

    /** Saves one visitor row per chosen unit (UnitIds, else UnitId), with the uploaded photos. */
    private JsonObject postVisitor(Request r) {
        JsonObject sent;
        try {
            sent = JsonParser.parseString(new String(r.parts.get("strJson"), "UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            return fail(400, "Visitor details are missing");
        }
        String card = s(sent, "CardNo").trim();
        if (!card.isEmpty() && findIn("CardNo", card) != null) {
            return fail(400, "Card number " + card + " is already in use");
        }
        String unitIds = s(sent, "UnitIds").trim().isEmpty() ? s(sent, "UnitId") : s(sent, "UnitIds");
        JsonArray units = new JsonArray();
        for (String id : unitIds.split(",")) {
            JsonObject unit = find("Units", "UnitId", id.trim());
            if (unit != null) {
                units.add(unit);
            }
        }
        if (units.size() == 0) {
            return fail(400, "Please select a unit");
        }
        String photo = store(r, "UserImage");
        String idCapture = store(r, "IdCapture");
        String type = s(sent, "CategoryType");
        StringBuilder blocks = new StringBuilder();
        StringBuilder codes = new StringBuilder();
        int firstId = 0;
        for (JsonElement u : units) {
            String unitId = s(u.getAsJsonObject(), "UnitId");
            JsonObject member = find("Members", "Id", s(sent, "IdentityId"));
            if (member == null || !unitId.equals(s(member, "UnitId"))) {
                member = find("Members", "UnitId", unitId);
            }
            JsonObject v = sent.deepCopy();
            int id = nextId(list("Visitors"));
            firstId = firstId == 0 ? id : firstId;
            v.addProperty("Id", id);
            v.addProperty("CardNo", card);
            v.addProperty("UnitId", num(unitId));
            v.addProperty("UnitNo", unitNo(unitId));
            v.addProperty("IdentityId", member == null ? 0 : num(s(member, "Id")));
            v.addProperty("IdentityName", member == null ? "" : s(member, "IdentityName"));
            v.addProperty("IdentityMobileNo", member == null ? "" : s(member, "MobileNo"));
            v.addProperty("VisitorType", type);
            v.addProperty("ApprovalStatus", type.isEmpty() ? "Pending" : "Allow");
            v.addProperty("NoOfPerson", s(sent, "NoOfPerson").isEmpty() ? "0" : s(sent, "NoOfPerson"));
            v.addProperty("Status", "1");
            v.addProperty("VisitDate", now(TIME));
            v.addProperty("InDate", s(v, "VisitDate"));
            v.addProperty("ExitDate", "");
            v.addProperty("OutDate", "");
            v.addProperty("VisitorPhoto", photo);
            v.addProperty("UserImage", photo);
            v.addProperty("IdCapture", idCapture);
            v.addProperty("CarPhoto", idCapture);
            v.remove("MemberModel");
            list("Visitors").add(v);
            blocks.append(blocks.length() > 0 ? ", " : "").append(s(v, "UnitNo"));
            codes.append(codes.length() > 0 ? ", " : "").append(id);
        }
        JsonObject res = new JsonObject();
        res.addProperty("Id", firstId);
        res.addProperty("BlockNo", blocks.toString());
        res.addProperty("VisitorHtmlContent", "<html><body><h3>" + s(db, "TownshipName") + " visitor pass</h3>"
                + "<p>Name: " + s(sent, "VisitorName") + "</p><p>Unit: " + blocks + "</p><p>Exit code: "
                + (card.isEmpty() ? codes.toString() : card) + "</p><p>In: " + now(TIME) + "</p></body></html>");
        return ok("Visitor entry saved", res);
    }

    /** Filters by Status ("1" in, "0" out), Type ("", "P", "S"), Search, VehicleTypeId and a dd/MM/yyyy range. */
    private JsonObject visitorList(JsonObject in) {
        String status = s(in, "Status");
        String type = s(in, "Type");
        String text = s(in, "Search").trim().toLowerCase(Locale.US);
        String vehicleType = s(in, "VehicleTypeId");
        Date from = day(s(in, "FromDate"));
        Date to = day(s(in, "ToDate"));
        JsonArray rows = new JsonArray();
        JsonArray all = list("Visitors");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject v = all.get(i).getAsJsonObject();
            Date visit = day(s(v, "VisitDate"));
            String words = (s(v, "VisitorName") + "\n" + s(v, "MobileNo") + "\n" + s(v, "VehicleNo") + "\n"
                    + s(v, "CardNo") + "\n" + s(v, "IdentityName") + "\n" + s(v, "UnitNo")).toLowerCase(Locale.US);
            if ((status.isEmpty() || status.equals(s(v, "Status")))
                    && (type.isEmpty() || type.equals(s(v, "VisitorType")))
                    && (vehicleType.isEmpty() || vehicleType.equals(s(v, "VehicleTypeId")))
                    && words.contains(text)
                    && (from == null || (visit != null && !visit.before(from)))
                    && (to == null || (visit != null && !visit.after(to)))) {
                rows.add(v);
            }
        }
        return page(rows, "VisitorDetail", num(s(in, "PageNo")), "No visitor found");
    }

    /** The visitors who are in under a card number, or under their id when they have no card. */
    private JsonObject visitorByCard(String code) {
        JsonObject first = null;
        JsonArray members = new JsonArray();
        for (JsonElement e : list("Visitors")) {
            JsonObject v = e.getAsJsonObject();
            String card = s(v, "CardNo");
            if ("1".equals(s(v, "Status")) && !code.isEmpty() && (card.isEmpty() ? s(v, "Id") : card).equals(code)) {
                first = first == null ? v.deepCopy() : first;
                JsonObject member = new JsonObject();
                member.addProperty("IdentityName", s(v, "IdentityName"));
                member.add("VisitorId", v.get("Id"));
                member.addProperty("Unit", s(v, "UnitNo"));
                members.add(member);
            }
        }
        if (first == null) {
            return ok("No visitor is in with card " + code, with("VisitorDetail", new JsonArray()));
        }
        first.add("MemberModel", members);
        return ok("Success", with("VisitorDetail", one(first)));
    }

    /** The latest visit made with this mobile number, with the name of its vehicle type. */
    private JsonObject visitorByMobile(String mobile) {
        JsonArray all = list("Visitors");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!mobile.isEmpty() && mobile.equals(s(all.get(i).getAsJsonObject(), "MobileNo"))) {
                JsonObject v = all.get(i).getAsJsonObject().deepCopy();
                JsonObject type = find("VehicleTypes", "Id", s(v, "VehicleTypeId"));
                v.addProperty("VehicleType", type == null ? "" : s(type, "VehicleTypeName"));
                return ok("Success", with("VisitorDetail", one(v)));
            }
        }
        return ok("No visitor found with mobile number " + mobile, with("VisitorDetail", new JsonArray()));
    }

    /** A staff code ("S" + code) gives one row per unit the staff member serves; else a pre-visitor code, else a visit. */
    private JsonObject visitorByReference(String reference) {
        JsonArray rows = new JsonArray();
        JsonObject staff = find("Staff", "ReferenceNo", reference);
        JsonObject guest = find("PreVisitors", "ReferenceNo", reference);
        if (staff != null) {
            for (JsonElement unit : staff.getAsJsonArray("Units")) {
                JsonObject row = withUnit(staff.deepCopy(), unit.getAsString());
                row.remove("Units");
                row.addProperty("CategoryType", "S");
                row.addProperty("VisitorType", "S");
                row.addProperty("NoOfPerson", "0");
                row.addProperty("Purpose", "");
                rows.add(row);
            }
        } else if (guest != null) {
            rows.add(withUnit(guest.deepCopy(), s(guest, "UnitId")));
        } else if (!reference.isEmpty() && find("Visitors", "ReferenceNo", reference) != null) {
            rows.add(find("Visitors", "ReferenceNo", reference).deepCopy());
        }
        return ok(rows.size() > 0 ? "Success" : "Invalid reference number", with("VisitorDetails", rows));
    }

    private JsonObject visitorById(String id) {
        JsonObject v = find("Visitors", "Id", id);
        return v == null ? fail(404, "Visitor not found") : ok("Success", with("VisitorDetails", one(v)));
    }

    private JsonObject exitVisitors(JsonObject in) {
        int count = 0;
        for (String id : s(in, "VisitorIds").split(",")) {
            JsonObject v = findIn("Id", id.trim());
            if (v != null) {
                v.addProperty("Status", "0");
                v.addProperty("ExitDate", now(TIME));
                v.addProperty("OutDate", s(v, "ExitDate"));
                v.addProperty("ExitUserId", s(in, "UserId"));
                count++;
            }
        }
        return count == 0 ? fail(404, "Visitor not found or already out") : ok("Visitor exit recorded", new JsonObject());
    }

    // --- family, staff, alerts, patrol ---

    private JsonObject familyLog(JsonObject in) {
        JsonArray rows = new JsonArray();
        JsonArray all = list("FamilyInOut");
        for (int i = all.size() - 1; i >= 0; i--) {
            rows.add(all.get(i));
        }
        return page(rows, "FamilyMemberDetail", num(s(in, "pageNo")), "No family member entry found");
    }

    private JsonObject familyInOut(JsonObject in) {
        JsonObject f = find("FamilyMembers", "Id", s(in, "IdentityId"));
        if (f == null || !s(f, "UnitId").equals(s(in, "UnitId"))) {
            return fail(404, "Family member not found in this unit");
        }
        JsonObject e = new JsonObject();
        e.add("IdentityId", f.get("Id"));
        e.add("FamilyMemberName", f.get("FamilyMemberName"));
        e.add("FamilyMemberMobileNo", f.get("MobileNo"));
        e.addProperty("ImageUrl", s(in, "MemberPhotos"));
        e.addProperty("TransactionDate", now(TIME));
        e.addProperty("InOut", "1".equals(s(in, "InOut")));
        e.add("OwnerName", f.get("OwnerName"));
        e.add("OwnerMobileNo", f.get("OwnerMobileNo"));
        e.add("UnitId", f.get("UnitId"));
        e.addProperty("UnitNo", unitNo(s(f, "UnitId")));
        e.addProperty("ApprovalStatus", "");
        e.addProperty("GateId", s(in, "GateId"));
        e.addProperty("UserId", s(in, "UserId"));
        return record("FamilyInOut", e, "Family member entry saved");
    }

    private JsonObject gatePass(JsonObject in) {
        JsonObject staff = find("Staff", "Id", s(in, "StaffId"));
        if (staff == null || !staff.getAsJsonArray("Units").contains(new JsonPrimitive(num(s(in, "UnitId"))))) {
            return fail(404, "Staff member not found for this unit");
        }
        return record("GatePasses", in, "Gate pass added for " + s(staff, "VisitorName"));
    }

    private JsonObject alert(JsonObject in) {
        if (s(in, "Type").trim().isEmpty()) {
            return fail(400, "Please select an alert type");
        }
        return record("Alerts", in, "Alert sent to the society");
    }

    private JsonObject scanQrCode(JsonObject in) {
        JsonObject tower = find("Towers", "TowerId", s(in, "towerId"));
        if (tower == null || s(tower, "QrCode").isEmpty()) {
            return fail(404, "Invalid QR code");
        }
        JsonObject scan = new JsonObject();
        scan.addProperty("UserId", s(in, "userId"));
        scan.add("TowerId", tower.get("TowerId"));
        scan.add("TowerName", tower.get("TowerName"));
        scan.addProperty("ScannedDateTime", now(TIME));
        scan.addProperty("ScannedTime", now("hh:mm a"));
        return record("QrScans", scan, s(tower, "TowerName") + " scanned successfully");
    }

    private JsonObject qrHistory(String userId) {
        JsonArray rows = new JsonArray();
        JsonArray all = list("QrScans");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (userId.equals(s(all.get(i).getAsJsonObject(), "UserId"))) {
                rows.add(all.get(i));
            }
        }
        return ok(rows.size() > 0 ? "Success" : "No scan found", rows);
    }

    private JsonObject whatsNew(String type) {
        JsonArray notes = where("WhatsNew", "Type", type);
        return ok(notes.size() > 0 ? "Success" : "No record found", with("VersionDetails", notes));
    }

    private JsonObject readWhatsNew(String userId) {
        JsonObject g = find("Gatekeepers", "UserId", userId);
        if (g == null) {
            return fail(404, "User not found");
        }
        g.addProperty("WhatsNewFeaturesDialogDisplay", false);
        JsonObject read = new JsonObject();
        read.addProperty("UserId", userId);
        return record("WhatsNewReads", read, "Marked as read");
    }

    // --- helpers ---

    /** Adds a copy of o, with an Id, to the list and answers the message. */
    private JsonObject record(String name, JsonObject o, String message) {
        return record(name, o, message, new JsonObject());
    }

    private JsonObject record(String name, JsonObject o, String message, JsonElement response) {
        JsonObject e = o.deepCopy();
        e.addProperty("Id", nextId(list(name)));
        list(name).add(e);
        return ok(message, response);
    }

    private JsonObject page(JsonArray rows, String key, int pageNo, String none) {
        JsonArray page = new JsonArray();
        for (int i = (Math.max(pageNo, 1) - 1) * PAGE_SIZE; i < rows.size() && page.size() < PAGE_SIZE; i++) {
            page.add(rows.get(i));
        }
        JsonObject res = with(key, page);
        res.addProperty("TotalPage", String.valueOf((rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return ok(rows.size() > 0 ? "Success" : none, res);
    }

    private JsonObject withUnit(JsonObject row, String unitId) {
        JsonObject member = find("Members", "Id", s(row, "IdentityId"));
        member = member != null && unitId.equals(s(member, "UnitId")) ? member : find("Members", "UnitId", unitId);
        row.addProperty("UnitId", num(unitId));
        row.addProperty("UnitNo", unitNo(unitId));
        row.addProperty("IdentityId", member == null ? 0 : num(s(member, "Id")));
        row.addProperty("IdentityName", member == null ? "" : s(member, "IdentityName"));
        return row;
    }

    /** Keeps an uploaded part, served at the returned URL; "" when the part was not sent. */
    private String store(Request r, String part) {
        byte[] bytes = r.parts.get(part);
        if (bytes == null) {
            return "";
        }
        String name = (files.size() + 1) + "-" + r.fileNames.get(part).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, bytes);
        return filesUrl + name;
    }

    private JsonObject upload(Request r) {
        String url = store(r, "file");
        if (url.isEmpty()) {
            return fail(400, "No file received");
        }
        JsonObject upload = new JsonObject();
        upload.addProperty("UploadType", s(r.in, "uploadType"));
        upload.addProperty("UserId", s(r.in, "userId"));
        upload.addProperty("Url", url);
        record("Uploads", upload, "");
        return ok("File uploaded", with("Result", new JsonPrimitive(url)));
    }

    private String unitNo(String unitId) {
        JsonObject unit = find("Units", "UnitId", unitId);
        JsonObject tower = unit == null ? null : find("Towers", "TowerId", s(unit, "TowerId"));
        return tower == null ? "" : s(tower, "Initial") + "-" + s(unit, "UnitName");
    }

    private JsonObject findIn(String key, String value) {
        for (JsonElement e : list("Visitors")) {
            if ("1".equals(s(e.getAsJsonObject(), "Status")) && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first object of the named list whose key has this value (text compared, case ignored). */
    private JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            if (s(e.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray where(String name, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : list(name)) {
            if (s(e.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                rows.add(e);
            }
        }
        return rows;
    }

    private JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private static int nextId(JsonArray rows) {
        int max = 0;
        for (JsonElement e : rows) {
            max = Math.max(max, num(s(e.getAsJsonObject(), "Id")));
        }
        return max + 1;
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e.deepCopy());
        return a;
    }

    /** The value as text, "" when absent or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** The day of a "dd/MM/yyyy ..." text, or null when it has none. */
    private static Date day(String text) {
        try {
            return text.trim().isEmpty() ? null : new SimpleDateFormat(DAY, Locale.US).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
