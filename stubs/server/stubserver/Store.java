/*
 * The in-memory store of the back-end stand-in (see StubServer): the catalogue, aisles, stores,
 * offers and fees read from data/catalog.json, and the state of each customer (profile,
 * addresses, preferences, lists, cart, slot, orders, points, subscriptions, clipped offers,
 * devices, planned meals), kept while the server runs.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {

    public static final class Product {
        public String id, upc, name, brand, aisleId, unit, unitOfMeasure, description;
        public double price, basePrice, pricePer, rating;
        public int reviews, displayType;
        /** An auto-replenish product, which can be put on schedule and save; one SNAP benefits pay for. */
        public boolean autoReplenish, snapEligible = true;
        /** The marketplace seller that sells it, if not the store. */
        public String sellerId, sellerName;
        /** The minutes a made-to-order product takes to make (preparationTime). */
        public int preparationTime;
        /** Its California Prop 65 warning (type and text), if it carries one. */
        public String prop65WarningTypeCD, prop65WarningText;
        /** Where it sits in the store (aisleLocation, aislePositionTxt and the fixture, slot and shelf coordinates on
         * the store map's plan), if the data places it. */
        public Map<String, String> location;
    }

    public static final class Aisle {
        public String id, name;
    }

    public static final class Department {
        public String id, name;
        public List<Aisle> aisles = new ArrayList<>();
    }

    public static final class Shop {
        public String storeId, name, address, city, state, zip, phone, hours;
        public double latitude, longitude;
        public boolean pharmacy, fuel, pickup;
        /** The store's marketplace and wine shop programs (the header's halo navigation). */
        public boolean marketplace, wineShop;
        public List<String> deliveryZips = new ArrayList<>();
        /** The banner the store belongs to (the app's own unless the data names another). */
        public String banner = "Store";
        /**
         * The store's e-commerce features (autoReplenishment, ismLocationService, wineD2C, ztp: in-store pay), the
         * products it is out of stock of, and the start times (HH:mm) of the windows it can't keep:
         * an order in one waits to be rescheduled.
         */
        public List<String> features = new ArrayList<>(), outOfStock = new ArrayList<>(), delayedWindows = new ArrayList<>();
        /** The department whose counter takes made-to-order orders (the app config's madeToOrderInfo names it), or null. */
        public String madeToOrderDepartment;
        /** The products its pickers find short on the shelf: picking proposes a substitute. */
        public List<String> shortages = new ArrayList<>();

        public boolean has(String feature) {
            return features.contains(feature);
        }

        /** Its opening and closing times, by its hours in the data ("6:00 AM - 11:00 PM"). */
        public LocalTime[] openClose() {
            String[] span = hours.split(" - ");
            DateTimeFormatter ampm = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
            return new LocalTime[] {LocalTime.parse(span[0], ampm), LocalTime.parse(span[1], ampm)};
        }
    }

    /** A grocery reward that points buy off a cart's total. */
    /** A reward of data/rewards.json that takes an amount off a cart (its discount). */
    public static final class Reward {
        @SerializedName("id") public String rewardId;
        public String title, description;
        public int points;
        public double discount;
    }

    /** A purchase made at a store's till: the store, the day and time (the data's days before the server starts, at
     * its time of day in the stores' zone), the lines bought. */
    public static final class Purchase {
        public String purchaseId, customerId, storeId, dateTime, time;
        public int daysAgo;
        public List<Line> lines = new ArrayList<>();
    }

    public static final class Offer {
        public String offerId, name, brand, description, offerType, category, endDate;
        /** Optional: the program of a welcome (WELCOME, NEW) or bonus path offer and the behavior that completes it. */
        public String programType, programSubtype, qualificationBehavior;
        public List<String> productIds = new ArrayList<>();
        /** The UPCs of productIds, filled on load. */
        public transient List<String> upcs = new ArrayList<>();
        public double discount;
        public int minQty;
    }

    public static final class Fees {
        public double deliveryFee, freeDeliveryThreshold, bagFee, taxRate, minOrder;
        public int pointsPerDollar;
    }

    public static final class Address {
        public String addressId, line1, line2, city, state, zip;
        public boolean selected;
        /** The delivery notes by type: the instructions (DELIVERY_INSTRUCTIONS) and attended or not (DELIVERY_TYPE). */
        public Map<String, String> notes = new LinkedHashMap<>();
    }

    /** One line of a cart or order: the product and its quantity or weight. */
    public static final class Line {
        public String productId, comments, substitution;
        public int qty;
        /** Weeks between deliveries when the line is to be put on schedule and save with the order, else 0. */
        public int snsWeeks;
        public double weight;
        public int entryId;
    }

    public static final class Cart {
        public int cartId;
        public String storeId, serviceType = "Delivery", deliveryType = "Standard", promoCode;
        public final Map<String, Line> lines = new LinkedHashMap<>();
        public boolean bagPreference;
        public double tip;
        /** The gift message (isGift, giftDetails), the checkout's contact details and the grocery reward redeemed on it. */
        public Map<String, Object> gift, contact;
        public Reward reward;
        /** The credit on account applied at checkout. */
        public double appliedCoa;
    }

    public static final class Slot {
        public String slotId, storeId, date, startTime, endTime, serviceType;
        /** The window's delivery charge, and the cart total from which it is waived (the store's free delivery threshold). */
        public double fee, freeAbove;
    }

    public static final class ListItem {
        public String itemId, productId, text, category, shoppingItemId, addedDate;
        public int qty;
        public boolean checked;
    }

    public static final class ShopList {
        public String listId, name;
        public final Map<String, ListItem> items = new LinkedHashMap<>();
    }

    public static final class Order {
        public String orderId, storeId, serviceType, createdAt, customerId;
        public Slot slot;
        public List<Line> lines = new ArrayList<>();
        public Totals totals;
        public int statusIndex;
        public long placedAtMillis;
        public boolean cancelled;
        /** Whether the customer rated the order's shopper chat (its feedback form is offered once). */
        public boolean chatFeedback;
        /** The order's shopper chat (its conversation's sid, unique name the order number; null until it is made) and its messages. */
        public String chatSid;
        public final List<Map<String, Object>> chatMessages = new ArrayList<>();
        /** The gift message and the contact details the order was placed with; a pickup order's alternate pickup person. */
        public Map<String, Object> gift, contact, altPerson;
        /** How the order was paid (Payments: type, subType, token, amount): the cart's funds allocation when it was placed. */
        public List<Map<String, Object>> payments = new ArrayList<>();
        /** Refunds asked for, by product id (quantity and reason); substitutions, by ordered product id (substitute and decision). */
        public final Map<String, Map<String, Object>> refunds = new LinkedHashMap<>(), substitutions = new LinkedHashMap<>();
    }

    /** The totals of a cart or order, computed from the catalogue, clipped offers and fees. */
    public static final class Totals {
        public double subtotal, baseTotal, cardSavings, offerSavings, promoSavings, deliveryFee, bagFee, tax, tip, total;
        /** The credit on account that pays part of the total (taken off it). */
        public double coa;
        /** What a grocery reward may come off: the total after offers and promo code, before fees and tax. */
        public double rewardEligible;
        /** The part of promoSavings that the grocery reward redeemed on the cart takes off. */
        public double rewardSavings;
        /** The promo code that took its part of promoSavings off (null when none did). */
        public String promoCode;
        public int itemCount, quantity;
        public List<String> appliedOfferIds = new ArrayList<>();
    }

    public static final class Customer {
        public String customerId, email, phone, firstName, lastName, password, storeId, zip, birthday, clubCard;
        public int points;
        /** The credit on account (refunds and goodwill) that checkout may apply. */
        public double creditBalance;
        /** The account's state at sign-in (Auth.CONFLICTS; DUPLICATE: a second account of a customer, signed in by its
         * email only), and the merge of the customer's duplicate accounts: its status and whether its prompt was skipped. */
        public String accountState, mergeStatus;
        public boolean mergeSkipped;
        /** The member's household (the access token's hid claim), whether another member heads it, the rewards
         * redeemed with points and not yet used, the loyalty partners enrolled and the discount programs joined. */
        public String householdId;
        public boolean householdMember;
        public final List<Map<String, Object>> redeemedRewards = new ArrayList<>(), loyaltyPartners = new ArrayList<>(),
            segments = new ArrayList<>();
        public List<Address> addresses = new ArrayList<>();
        public final Map<String, Object> preferences = new ConcurrentHashMap<>();
        public final Set<String> clipped = new LinkedHashSet<>();
        public final Map<String, ShopList> lists = new LinkedHashMap<>();
        public Cart cart;
        public Slot slot;
        public final List<Order> orders = new ArrayList<>();
        public final List<Map<String, Object>> subscriptions = new ArrayList<>();
        public final List<Map<String, Object>> pointsHistory = new ArrayList<>();
        /** The cars the customer picked up in before (pickup check-in offers the last used). */
        public final List<Map<String, Object>> vehicles = new ArrayList<>();
        /** The devices registered for notifications and the meals planned on the meals site. */
        public final List<Map<String, Object>> devices = new ArrayList<>(), plannedMeals = new ArrayList<>();
        /** The products on schedule and save (product, quantity, frequency, next delivery). */
        public final List<Map<String, Object>> replenish = new ArrayList<>();
    }

    /** The data file as Gson reads it. */
    static final class Data {
        List<Shop> stores = new ArrayList<>();
        List<Department> departments = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Offer> offers = new ArrayList<>();
        Fees fees = new Fees();
        List<Customer> customers = new ArrayList<>();
        List<Purchase> inStorePurchases = new ArrayList<>();
        List<Members.Invite> householdInvites = new ArrayList<>();
    }

    public final File dataDir;
    public final List<Shop> stores;
    public final List<Department> departments;
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final Map<String, Offer> offers = new LinkedHashMap<>();
    public final Fees fees;
    public final Map<String, Customer> customers = new ConcurrentHashMap<>();
    public final List<Reward> rewards;
    public final List<Purchase> inStorePurchases;
    /** The household invites of the data, pending when the server starts (Members keeps them). */
    final List<Members.Invite> householdInvites;
    /** Access and refresh tokens to the customer id they were issued for. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Sign-in transactions (state token) to customer id and the code sent. */
    public final Map<String, String[]> pendingCodes = new ConcurrentHashMap<>();
    /** Session tokens of completed sign-ins to customer id, until traded for an access token. */
    public final Map<String, String> sessionTokens = new ConcurrentHashMap<>();
    /** Aisles that customers reported for list items: store id / item key to aisle. */
    public final Map<String, String> reportedAisles = new ConcurrentHashMap<>();
    /** The feedback sent from the help screens' form, as sent. */
    public final List<JsonObject> feedback = new ArrayList<>();
    /** The customers' wallets, which allocate a cart's total over their tenders (set when the wallet's routes are). */
    Wallet wallet;
    private final AtomicInteger ids = new AtomicInteger(50000);
    private final SecureRandom random = new SecureRandom();

    private Store(File dataDir, Data data) throws IOException {
        this.dataDir = dataDir;
        this.stores = data.stores;
        this.departments = data.departments;
        for (Product p : data.products) products.put(p.id, p);
        for (Offer o : data.offers) {
            offers.put(o.offerId, o);
            for (String id : o.productIds) if (products.containsKey(id)) o.upcs.add(products.get(id).upc);
        }
        this.fees = data.fees;
        for (Customer c : data.customers) customers.put(c.customerId, c);
        this.rewards = new ArrayList<>();
        for (Reward r : new Gson().fromJson(Content.read(new File(dataDir, "rewards.json")), Reward[].class))
            if (r.discount > 0) rewards.add(r);
        this.inStorePurchases = data.inStorePurchases;
        for (Purchase p : inStorePurchases) p.dateTime = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(
            java.time.ZonedDateTime.of(java.time.LocalDate.now().minusDays(p.daysAgo), LocalTime.parse(p.time), java.time.ZoneId.of("America/Los_Angeles")));
        this.householdInvites = data.householdInvites;
    }

    public static Store load(File dataDir) throws IOException {
        String json = new String(Files.readAllBytes(new File(dataDir, "catalog.json").toPath()), StandardCharsets.UTF_8);
        return new Store(dataDir, new Gson().fromJson(json, Data.class));
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    public String newToken(String prefix) {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    public Product product(String idOrUpc) {
        if (idOrUpc == null) return null;
        Product p = products.get(idOrUpc);
        if (p != null) return p;
        for (Product q : products.values()) if (idOrUpc.equals(q.upc)) return q;
        return null;
    }

    public Aisle aisle(String aisleId) {
        for (Department d : departments)
            for (Aisle a : d.aisles) if (a.id.equals(aisleId)) return a;
        return null;
    }

    public Department departmentOf(String aisleId) {
        for (Department d : departments)
            for (Aisle a : d.aisles) if (a.id.equals(aisleId)) return d;
        return null;
    }

    public Department department(String id) {
        for (Department d : departments) if (d.id.equals(id)) return d;
        return null;
    }

    public Shop shop(String storeId) {
        for (Shop s : stores) if (s.storeId.equals(storeId)) return s;
        return null;
    }

    public Shop defaultShop() {
        return stores.get(0);
    }

    /** The customer signed in with this email or phone, or null. */
    public Customer byLogin(String login) {
        if (login == null) return null;
        String l = login.trim().toLowerCase(Locale.ROOT);
        String digits = l.replaceAll("[^0-9]", "");
        for (Customer c : customers.values()) {
            if (l.equals(c.email) || (!digits.isEmpty() && digits.equals(c.phone) && !"DUPLICATE".equals(c.accountState))) return c;
        }
        return null;
    }

    public Customer createCustomer(String email, String phone, String firstName, String lastName) {
        Customer c = new Customer();
        c.customerId = String.valueOf(200000000 + nextId());
        c.email = email == null ? null : email.toLowerCase(Locale.ROOT);
        c.phone = phone == null ? null : phone.replaceAll("[^0-9]", "");
        c.firstName = firstName;
        c.lastName = lastName;
        c.storeId = defaultShop().storeId;
        c.zip = defaultShop().zip;
        customers.put(c.customerId, c);
        return c;
    }

    /** The guest customer whose cart a signed-out app fills. */
    public Customer guest() {
        return customers.computeIfAbsent("guest", id -> {
            Customer c = new Customer();
            c.customerId = id;
            c.storeId = defaultShop().storeId;
            c.zip = defaultShop().zip;
            return c;
        });
    }

    /** The offers that apply to this product. */
    public List<Offer> offersFor(String productId) {
        List<Offer> list = new ArrayList<>();
        for (Offer o : offers.values()) if (o.productIds.contains(productId)) list.add(o);
        return list;
    }

    static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    /** Quantity of a line as priced: weight for weighed items, else count. */
    public double units(Line l) {
        Product p = product(l.productId);
        return p != null && p.displayType == 3 ? l.weight : l.qty;
    }

    /**
     * Totals of lines for a customer: card prices, clipped offers (each once per qualifying line,
     * when the line reaches its minimum quantity), delivery fee under the free threshold, bag fee,
     * tax on the discounted subtotal and the tip.
     */
    public Totals total(Customer c, List<Line> lines, String serviceType, boolean bagPreference, double tip, String promoCode) {
        return total(c, lines, serviceType, bagPreference, tip, promoCode, null);
    }

    /** As above, with the grocery reward redeemed on the cart taken off like a promotion. */
    public Totals total(Customer c, List<Line> lines, String serviceType, boolean bagPreference, double tip, String promoCode, Reward reward) {
        Totals t = new Totals();
        for (Line l : lines) {
            Product p = product(l.productId);
            if (p == null) continue;
            double u = units(l);
            t.itemCount++;
            t.quantity += p.displayType == 3 ? 1 : l.qty;
            t.subtotal += p.price * u;
            t.baseTotal += p.basePrice * u;
            for (Offer o : offersFor(p.id)) {
                if (c != null && c.clipped.contains(o.offerId) && (p.displayType == 3 || l.qty >= o.minQty)) {
                    t.offerSavings += Math.min(o.discount, p.price * u);
                    if (!t.appliedOfferIds.contains(o.offerId)) t.appliedOfferIds.add(o.offerId);
                }
            }
        }
        t.subtotal = round(t.subtotal);
        t.baseTotal = round(t.baseTotal);
        t.cardSavings = round(t.baseTotal - t.subtotal);
        t.offerSavings = round(t.offerSavings);
        double net = t.subtotal - t.offerSavings;
        if (promoCode != null && promoCode.equalsIgnoreCase("SAVE5") && net >= 25) { t.promoSavings = 5.0; t.promoCode = promoCode; }
        t.rewardEligible = round(net - t.promoSavings);
        if (reward != null) t.rewardSavings = round(Math.min(reward.discount, Math.max(0, t.rewardEligible)));
        t.promoSavings = round(t.promoSavings + t.rewardSavings);
        net -= t.promoSavings;
        boolean delivery = serviceType == null || serviceType.toLowerCase(Locale.ROOT).startsWith("deliver");
        // the charge of the delivery window reserved, else the store's
        double fee = c != null && c.slot != null && "DELIVERY".equals(c.slot.serviceType) ? c.slot.fee : fees.deliveryFee;
        t.deliveryFee = delivery && t.itemCount > 0 && net < fees.freeDeliveryThreshold ? fee : 0;
        t.bagFee = bagPreference && t.itemCount > 0 ? round(fees.bagFee * Math.max(1, Math.ceil(t.quantity / 6.0))) : 0;
        t.tax = round(Math.max(0, net) * fees.taxRate);
        t.tip = round(tip);
        t.total = round(net + t.deliveryFee + t.bagFee + t.tax + t.tip);
        return t;
    }

    public Totals total(Customer c, Cart cart) {
        Totals t = total(c, new ArrayList<>(cart.lines.values()), cart.serviceType, cart.bagPreference, cart.tip, cart.promoCode, cart.reward);
        t.coa = round(Math.min(cart.appliedCoa, t.total));
        t.total = round(t.total - t.coa);
        return t;
    }

    /** Whether the store has the product in stock. */
    public boolean available(String productId, String storeId) {
        Shop s = shop(storeId);
        return s == null || !s.outOfStock.contains(productId);
    }

    public List<Line> availableLines(Cart cart) {
        List<Line> out = new ArrayList<>();
        for (Line l : cart.lines.values()) if (available(l.productId, cart.storeId)) out.add(l);
        return out;
    }

    public Cart cartOf(Customer c) {
        if (c.cart == null) {
            c.cart = new Cart();
            c.cart.cartId = nextId();
            c.cart.storeId = c.storeId;
        }
        return c.cart;
    }

    /** Order statuses in the order they move on, a step for each STATUS_STEP_MILLIS since placing. */
    public static final String[] ORDER_STATUSES = {"ORDER_PLACED", "PICKING", "PICKED", "OUT_FOR_DELIVERY", "DELIVERED"};
    public static long statusStepMillis = Long.getLong("stubserver.statusStepMs", 60_000);

    public String status(Order o) {
        if (o.cancelled) return "CANCELLED";
        if (delayed(o)) return "DELAYED";
        int step = (int) Math.min(ORDER_STATUSES.length - 1, (System.currentTimeMillis() - o.placedAtMillis) / statusStepMillis);
        o.statusIndex = Math.max(o.statusIndex, step);
        return ORDER_STATUSES[o.statusIndex];
    }

    /** An order still waiting in a window its store can't keep: it waits to be rescheduled. */
    public boolean delayed(Order o) {
        Shop s = shop(o.storeId);
        return !o.cancelled && o.slot != null && s != null && s.delayedWindows.contains(o.slot.startTime);
    }
}
