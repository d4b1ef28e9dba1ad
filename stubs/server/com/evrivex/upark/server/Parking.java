/* Part of the replacement for the app's back end: car parks, cars, stays, bookings, payments and coupons. */
package com.evrivex.upark.server;

import com.evrivex.upark.server.ParkServer.Call;
import com.evrivex.upark.server.ParkServer.User;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import static com.evrivex.upark.server.ParkServer.error;
import static com.evrivex.upark.server.ParkServer.now;
import static com.evrivex.upark.server.ParkServer.ok;

/**
 * The car parks come from parks.json beside this file. A car's stay starts and ends at the park's
 * gate (POST /gate/enter and /gate/exit, which the park's plate camera calls); its charge follows
 * the park's rates. A booking holds a free space with a lock until its car enters or its deadline
 * passes. Money is in yuan on stays and bookings, in fen on coupons.
 */
class Parking {
    /** Seconds a booked car has to enter. */
    static final int BOOKING_DEADLINE = 30 * 60;
    /** Booking service fee, in yuan. */
    static final int SERVICE_FEE = 2;
    /** Seconds a paid car has to leave. */
    static final int LEAVE_TIME = 15 * 60;

    static final int BOOKED = 1, PARKED = 2, FINISHED = 3, EXPIRED = 4, CANCELLED = 5, PAID = 7;

    static class Lock {
        int id;
        String lockmac;
        String lockname;
        String lockpasswd;
        int status = 1;
        int power = 100;
    }

    static class Space {
        int id;
        String level;
        String no;
        Lock lock;
        /** The user who bound the space's lock, if any. */
        transient User owner;
    }

    static class Park {
        int id;
        String name;
        String address;
        int area_id;
        String city_code;
        double latitude;
        double longitude;
        String charge;
        int free_minutes;
        int first_hour;
        int per_hour;
        List<Space> spaces = new ArrayList<>();
    }

    static class Car {
        int id;
        String licence_plate;
    }

    /** A car's time in a park, from the gate's entry to its exit (end 0 while inside). */
    static class Stay {
        int id;
        String plate;
        Park park;
        long begin;
        long end;
        boolean paid;
        long paidTime;
        int paidAmount;
        int couponAmount;
        Booking booking;
    }

    static class Booking {
        int id;
        User user;
        Car car;
        Park park;
        Space space;
        int status = BOOKED;
        long created;
        long effect;
        boolean servicePaid;
        Stay stay;
    }

    /** Bought credit carries no limits and may be given on; a gift is bound to its validity year. */
    static class Coupon {
        int id;
        boolean transferable;
        User owner;
        String plate;
        int amount;
        int total;
        long created;
        String name;
    }

    static class Deduction {
        User user;
        Stay stay;
        int amount;
        long time;
    }

    static class Gift {
        User from;
        String toMobile;
        String plate;
        int amount;
        long time;
    }

    /** A payment waiting for the payment service's word, as the charge the app hands on. */
    static class Charge {
        String id;
        User user;
        String kind;
        int target;
        int amount;
        int couponAmount;
        boolean paid;
    }

    final ParkServer server;
    final List<Park> parks;
    final List<Stay> stays = new ArrayList<>();
    final List<Booking> bookings = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Deduction> deductions = new ArrayList<>();
    final List<Gift> gifts = new ArrayList<>();
    final Map<String, Charge> charges = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(5000);

    Parking(ParkServer server) {
        this.server = server;
        try (Reader r = new InputStreamReader(Parking.class.getResourceAsStream("parks.json"), StandardCharsets.UTF_8)) {
            parks = ParkServer.GSON.fromJson(r, new TypeToken<List<Park>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("parks.json", e);
        }
        server.route("/terminal/getPropertyByCity", false, this::propertyByCity);
        server.route("/terminal/enterCarInfo", true, this::enterCar);
        server.route("/terminal/checkCarInfo", true, this::checkCars);
        server.route("/terminal/relieveCar", true, this::relieveCar);
        server.route("/terminal/getOrderCar", true, this::getOrderCar);
        server.route("/terminal/setOrderCar", true, this::setOrderCar);
        server.route("/terminal/getCurrentParking", true, this::currentParking);
        server.route("/terminal/getParkByCar", true, this::parkByCar);
        server.route("/terminal/opRecord", true, this::records);
        server.route("/terminal/orderLockNew", true, this::orderLock);
        server.route("/terminal/destineCheck", true, this::destineCheck);
        server.route("/terminal/cancelOrderLock", true, this::cancelOrder);
        server.route("/terminal/lockStatusChange", true, this::lockStatusChange);
        server.route("/terminal/uploadLockStatus", true, this::uploadLockStatus);
        server.route("/terminal/couponAmount", true, this::couponAmount);
        server.route("/terminal/getAllCoupons", true, this::allCoupons);
        server.route("/terminal/mvCoupon", true, this::mvCoupon);
        server.route("/terminal/shareRecord", true, this::shareRecord);
        server.route("/terminal/couponParkRecord", true, this::couponParkRecord);
        server.route("/ping/orderpayCharge", true, this::orderpayCharge);
        server.route("/ping/serviceCharge", true, this::serviceCharge);
        server.route("/ping/couponCharge", true, this::couponCharge);
        server.route("/gate/enter", false, this::gateEnter);
        server.route("/gate/exit", false, this::gateExit);
        server.route("/ping/webhook", false, this::webhook);
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    // ---------------------------------------------------------------- rules

    /** Yuan owed for a stay so far: free within the park's free minutes, then per started hour. */
    static int chargeOf(Park park, long begin, long end) {
        long minutes = Math.max(0, (end - begin) / 60);
        if (minutes < park.free_minutes || end <= begin) return 0;
        long hours = Math.max(1, (minutes + 59) / 60);
        return (int) (park.first_hour + (hours - 1) * park.per_hour);
    }

    /** Moves a booking past its deadline to expired, and frees its space. */
    synchronized void refresh(Booking b) {
        if (b.status == BOOKED && now() > b.effect) b.status = EXPIRED;
    }

    synchronized boolean isTaken(Space space) {
        if (server.locks.isPrivate(space)) return true;
        for (Booking b : bookings) {
            refresh(b);
            if (b.space == space && (b.status == BOOKED || b.status == PARKED || b.status == PAID)) return true;
        }
        return false;
    }

    synchronized int remain(Park park) {
        if (park.spaces.isEmpty()) return -1;
        int free = 0;
        for (Space s : park.spaces) if (!isTaken(s)) free++;
        return free;
    }

    Park park(int id) {
        for (Park p : parks) if (p.id == id) return p;
        return null;
    }

    static Car car(User user, int id) {
        for (Car c : user.cars) if (c.id == id) return c;
        return null;
    }

    static Car car(User user, String plate) {
        for (Car c : user.cars) if (c.licence_plate.equals(plate)) return c;
        return null;
    }

    /** The stay of this plate that has not ended, if any. */
    synchronized Stay openStay(String plate) {
        for (Stay s : stays) if (s.plate.equals(plate) && s.end == 0) return s;
        return null;
    }

    /** The user's booking that is not over, if any. */
    synchronized Booking currentBooking(User user) {
        for (Booking b : bookings) {
            refresh(b);
            if (b.user == user && (b.status == BOOKED || b.status == PARKED || b.status == PAID)) return b;
        }
        return null;
    }

    synchronized int couponTotal(User user, String plate) {
        int total = 0;
        for (Coupon c : coupons) {
            if (c.owner == user && (c.plate == null || c.plate.equals(plate))) total += c.amount;
        }
        return total;
    }

    synchronized int transferableTotal(User user) {
        int total = 0;
        for (Coupon c : coupons) if (c.owner == user && c.transferable) total += c.amount;
        return total;
    }

    /** Takes fen from the user's coupons, plate-bound ones first; false when there is not enough. */
    synchronized boolean spendCoupons(User user, String plate, int fen) {
        if (couponTotal(user, plate) < fen) return false;
        int left = take(user, fen, c -> plate != null && plate.equals(c.plate));
        take(user, left, c -> c.plate == null);
        return true;
    }

    /** Takes up to fen from the user's coupons that pass the filter, in order; returns what is left to take. */
    private int take(User user, int fen, Predicate<Coupon> which) {
        for (Coupon c : coupons) {
            if (c.owner == user && which.test(c) && c.amount > 0 && fen > 0) {
                int part = Math.min(c.amount, fen);
                c.amount -= part;
                fen -= part;
            }
        }
        return fen;
    }

    // ---------------------------------------------------------------- JSON shapes

    static Map<String, Object> parkJson(Park p, int remain) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("address", p.address);
        m.put("area_id", p.area_id);
        m.put("latitude", p.latitude);
        m.put("longitude", p.longitude);
        m.put("parking_spaces", p.spaces.size());
        m.put("charge", p.charge);
        m.put("online", 0);
        m.put("map_able", 1);
        m.put("remain", remain);
        return m;
    }

    static Map<String, Object> spaceJson(Park p, Space s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("name", p.name);
        m.put("propertyName", p.name);
        m.put("level", s.level);
        m.put("no", s.no);
        m.put("address", p.address);
        m.put("lat", p.latitude);
        m.put("lng", p.longitude);
        return m;
    }

    static Map<String, Object> lockJson(Park p, Space s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.lock.id);
        m.put("property_id", p.id);
        m.put("space_id", s.id);
        m.put("lockname", s.lock.lockname);
        m.put("lockmac", s.lock.lockmac);
        m.put("lockpasswd", s.lock.lockpasswd);
        m.put("status", s.lock.status);
        m.put("use_status", 0);
        m.put("power", s.lock.power);
        return m;
    }

    Map<String, Object> stayJson(Stay s) {
        long end = s.end == 0 ? now() : s.end;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("begin", s.begin);
        m.put("end", s.end == 0 ? -1 : s.end);
        m.put("timespan", end - s.begin);
        m.put("charge", s.paid ? s.paidAmount + s.couponAmount / 100 : chargeOf(s.park, s.begin, end));
        m.put("isPaid", s.paid ? 1 : 0);
        m.put("paidTime", s.paidTime);
        m.put("freeTime", s.park.free_minutes * 60);
        m.put("leaveTime", LEAVE_TIME);
        m.put("paidAmount", s.paidAmount);
        m.put("couponAmount", s.couponAmount / 100);
        m.put("licence_plate", s.plate);
        m.put("propertyName", s.park.name);
        m.put("propertyAddress", s.park.address);
        m.put("propertyCharge", s.park.charge);
        m.put("propertyId", s.park.id);
        return m;
    }

    Map<String, Object> bookingJson(Booking b) {
        refresh(b);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("isAuth", 0);
        m.put("propertyName", b.park.name);
        m.put("spaceInfo", spaceJson(b.park, b.space));
        m.put("space", spaceJson(b.park, b.space));
        m.put("lockInfo", lockJson(b.park, b.space));
        m.put("status", b.status);
        m.put("begin", b.stay == null ? b.created : b.stay.begin);
        m.put("end", b.stay == null ? 0 : b.stay.end);
        m.put("effect", b.effect);
        m.put("match", b.created);
        m.put("licence_plate", b.car.licence_plate);
        m.put("car_id", b.car.id);
        m.put("lock_id", b.space.lock.id);
        m.put("user_mobile", b.user.mobile);
        m.put("service_paid", b.servicePaid ? 1 : 0);
        m.put("serviceFee", SERVICE_FEE);
        if (b.stay != null) {
            m.put("parking", stayJson(b.stay));
            if (b.stay.paid) {
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("pay_timestamp", b.stay.paidTime);
                pay.put("effect_timestamp", b.stay.paidTime + LEAVE_TIME);
                pay.put("total_amount", b.stay.paidAmount + b.stay.couponAmount / 100);
                pay.put("couponAmount", b.stay.couponAmount / 100);
                m.put("pay", pay);
            }
        }
        return m;
    }

    // ---------------------------------------------------------------- parks and cars

    private Object propertyByCity(Call call) {
        List<Object> list = new ArrayList<>();
        for (Park p : parks) {
            if (p.city_code.equals(call.get("city_code"))) list.add(parkJson(p, remain(p)));
        }
        Map<String, Object> m = ok();
        m.put("propertys", list);
        return m;
    }

    static boolean isPlate(String plate) {
        return plate != null && plate.length() == 7;
    }

    private Object enterCar(Call call) {
        User user = call.session.user;
        String plate = call.get("licence_plate");
        if (!isPlate(plate)) return error(1, "车牌号格式不正确");
        synchronized (this) {
            if (car(user, plate) != null) return error(2, "该车辆已绑定");
            if (user.cars.size() >= 3) return error(3, "最多只能绑定3辆车");
            Car car = new Car();
            car.id = nextId();
            car.licence_plate = plate;
            user.cars.add(car);
            if (user.orderCarId == 0) user.orderCarId = car.id;
            Map<String, Object> m = ok("绑定成功");
            m.put("carInfo", car);
            return m;
        }
    }

    private Object checkCars(Call call) {
        Map<String, Object> m = ok();
        m.put("carInfo", new ArrayList<>(call.session.user.cars));
        return m;
    }

    private synchronized Object relieveCar(Call call) {
        User user = call.session.user;
        Car car = car(user, call.get("licence_plate"));
        if (car == null) return error(1, "未绑定该车辆");
        user.cars.remove(car);
        if (user.orderCarId == car.id) user.orderCarId = user.cars.isEmpty() ? 0 : user.cars.get(0).id;
        return ok("已解除绑定");
    }

    private synchronized Object getOrderCar(Call call) {
        User user = call.session.user;
        Car car = car(user, user.orderCarId);
        if (car == null) return error(1, "请先绑定车辆");
        Map<String, Object> m = ok();
        m.put("carId", car.id);
        m.put("licence_plate", car.licence_plate);
        return m;
    }

    private synchronized Object setOrderCar(Call call) {
        User user = call.session.user;
        if (car(user, call.getInt("carId")) == null) return error(1, "未绑定该车辆");
        user.orderCarId = call.getInt("carId");
        return ok("设置成功");
    }

    // ---------------------------------------------------------------- stays

    private synchronized Object gateEnter(Call call) {
        Park park = park(call.getInt("property_id"));
        String plate = call.get("licence_plate");
        if (park == null || !isPlate(plate)) return error(1, "停车场或车牌不正确");
        if (openStay(plate) != null) return error(2, "车辆已在场内");
        Stay stay = new Stay();
        stay.id = nextId();
        stay.plate = plate;
        stay.park = park;
        stay.begin = now();
        for (Booking b : bookings) {
            refresh(b);
            if (b.status == BOOKED && b.park == park && b.car.licence_plate.equals(plate)) {
                b.status = PARKED;
                b.stay = stay;
                stay.booking = b;
            }
        }
        stays.add(stay);
        Map<String, Object> m = ok("入场成功");
        m.put("parking", stayJson(stay));
        return m;
    }

    private synchronized Object gateExit(Call call) {
        Stay stay = openStay(call.get("licence_plate"));
        if (stay == null) return error(1, "车辆不在场内");
        if (!stay.paid && chargeOf(stay.park, stay.begin, now()) > 0) return error(2, "请先缴纳停车费");
        stay.end = now();
        if (stay.booking != null) stay.booking.status = FINISHED;
        return ok("出场成功");
    }

    private synchronized Object currentParking(Call call) {
        User user = call.session.user;
        List<Object> temporary = new ArrayList<>();
        Object booked = null;
        for (Car car : user.cars) {
            Stay stay = openStay(car.licence_plate);
            if (stay == null) continue;
            if (stay.booking != null) booked = bookingJson(stay.booking);
            else temporary.add(stayJson(stay));
        }
        if (booked == null && temporary.isEmpty()) return error(1, "暂无停车信息");
        Map<String, Object> m = ok();
        m.put("orderParkInfo", booked);
        m.put("parkInfo", temporary);
        return m;
    }

    private synchronized Object parkByCar(Call call) {
        Stay stay = openStay(call.get("licence_plate"));
        if (stay == null) return error(1, "该车辆未在停车场内");
        Map<String, Object> m = ok();
        if (stay.booking != null) m.put("orderParkInfo", bookingJson(stay.booking));
        else m.put("parkInfo", stayJson(stay));
        return m;
    }

    private synchronized Object records(Call call) {
        User user = call.session.user;
        List<Object> rows = new ArrayList<>();
        for (int i = bookings.size() - 1; i >= 0; i--) {
            Booking b = bookings.get(i);
            if (b.user != user) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            Map<String, Object> order = bookingJson(b);
            if (!order.containsKey("parking")) {
                Map<String, Object> parking = new LinkedHashMap<>();
                parking.put("id", 0);
                parking.put("begin", b.created);
                parking.put("end", 0);
                parking.put("charge", 0);
                order.put("parking", parking);
            }
            row.put("orderInfo", order);
            rows.add(row);
        }
        for (int i = stays.size() - 1; i >= 0; i--) {
            Stay s = stays.get(i);
            if (s.booking == null && car(user, s.plate) != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("parkingInfo", stayJson(s));
                rows.add(row);
            }
        }
        Map<String, Object> m = ok();
        m.put("parkingRecords", rows);
        return m;
    }

    // ---------------------------------------------------------------- bookings

    private synchronized Object orderLock(Call call) {
        User user = call.session.user;
        Car car = car(user, call.getInt("car_id"));
        Park park = park(call.getInt("property_id"));
        if (car == null) return error(1, "请选择预定车辆");
        if (park == null) return error(1, "停车场不存在");
        if (currentBooking(user) != null) return error(2, "您已有一个预定");
        if (openStay(car.licence_plate) != null) return error(2, "该车辆已在停车场内");
        if (call.getInt("end") > 0 && call.getInt("end") < now() + 2 * 3600 - 60) return error(3, "停车时长至少2小时");
        Space free = null;
        for (Space s : park.spaces) {
            if (!isTaken(s)) {
                free = s;
                break;
            }
        }
        if (free == null) return error(4, "该停车场暂无可预定车位");
        Booking b = new Booking();
        b.id = nextId();
        b.user = user;
        b.car = car;
        b.park = park;
        b.space = free;
        b.created = now();
        b.effect = b.created + BOOKING_DEADLINE;
        bookings.add(b);
        Map<String, Object> m = ok("预定成功");
        m.put("orderInfo", bookingJson(b));
        m.put("lockinfo", lockJson(park, free));
        return m;
    }

    private synchronized Object destineCheck(Call call) {
        Booking b = currentBooking(call.session.user);
        if (b == null) return error(1, "没有预定信息!");
        Map<String, Object> m = ok();
        m.put("orderApplyInfo", bookingJson(b));
        m.put("lockInfo", lockJson(b.park, b.space));
        return m;
    }

    private synchronized Object cancelOrder(Call call) {
        Booking b = currentBooking(call.session.user);
        if (b == null || b.id != call.getInt("order")) return error(1, "预定不存在");
        if (b.status != BOOKED) return error(2, "车辆已入场，不能取消");
        b.status = CANCELLED;
        return ok("已取消预定");
    }

    private synchronized Object lockStatusChange(Call call) {
        Booking b = currentBooking(call.session.user);
        if (b == null || !b.space.lock.lockmac.equals(call.get("lockmac"))) return error(1, "您没有使用该车位锁的权限");
        b.space.lock.status = call.getInt("status") == 1 ? 1 : 0;
        return ok(b.space.lock.status == 1 ? "车位锁已升起" : "车位锁已降下");
    }

    private synchronized Object uploadLockStatus(Call call) {
        Lock[] reported = ParkServer.GSON.fromJson(call.get("statusInfo"), Lock[].class);
        if (reported == null) return error(1, "状态格式错误");
        for (Lock r : reported) {
            for (Park p : parks) {
                for (Space s : p.spaces) if (s.lock.lockmac.equalsIgnoreCase(r.lockmac)) s.lock.status = r.status;
            }
        }
        return ok("状态同步成功");
    }

    // ---------------------------------------------------------------- payments

    private String newCharge(User user, String kind, int target, int amount, int couponAmount, String channel) {
        Charge c = new Charge();
        c.id = "ch_" + ParkServer.token(24);
        c.user = user;
        c.kind = kind;
        c.target = target;
        c.amount = amount;
        c.couponAmount = couponAmount;
        charges.put(c.id, c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("object", "charge");
        m.put("channel", channel);
        m.put("amount", amount);
        m.put("order_no", kind + "_" + target);
        return ParkServer.GSON.toJson(m);
    }

    /** Pays a stay: the coupons' share at once, the rest through the payment service. */
    private synchronized Object orderpayCharge(Call call) {
        User user = call.session.user;
        Stay stay = null;
        for (Stay s : stays) if (s.id == call.getInt("parkingId") && s.end == 0) stay = s;
        // A booked stay may be named by its booking's id.
        for (Booking b : bookings) if (b.id == call.getInt("parkingId") && b.stay != null && b.stay.end == 0) stay = b.stay;
        if (stay == null || stay.paid) return ParkServer.GSON.toJson(error(5, "订单状态已改变"));
        int owed = chargeOf(stay.park, stay.begin, now()) * 100;
        if (stay.booking != null && !stay.booking.servicePaid) owed += SERVICE_FEE * 100;
        int coupon = call.getInt("couponAmount");
        int amount = call.getInt("amount");
        if (coupon < 0 || amount < 0) return ParkServer.GSON.toJson(error(1, "支付金额不正确"));
        // The fee grew since the app showed it: the app closes the screen and reads it again.
        if (coupon + amount < owed) return ParkServer.GSON.toJson(error(5, "停车费已更新，请重新支付"));
        if (coupon > couponTotal(user, stay.plate)) return ParkServer.GSON.toJson(error(1, "优惠券余额不足"));
        if (amount == 0) {
            settle(user, stay, 0, Math.min(coupon, owed));
            return ParkServer.GSON.toJson(ok("支付成功"));
        }
        return newCharge(user, "parking", stay.id, amount, coupon, call.get("channel"));
    }

    private void settle(User user, Stay stay, int paidFen, int couponFen) {
        spendCoupons(user, stay.plate, couponFen);
        if (couponFen > 0) {
            Deduction d = new Deduction();
            d.user = user;
            d.stay = stay;
            d.amount = couponFen;
            d.time = now();
            deductions.add(d);
        }
        stay.paid = true;
        stay.paidTime = now();
        // The stay's paid amount is the parking charge alone: a booking's unpaid service fee paid
        // with it is the booking's.
        int feeFen = stay.booking != null && !stay.booking.servicePaid ? SERVICE_FEE * 100 : 0;
        stay.paidAmount = Math.max(0, paidFen - feeFen) / 100;
        stay.couponAmount = couponFen;
        if (stay.booking != null) {
            stay.booking.status = PAID;
            stay.booking.servicePaid = true;
        }
    }

    private synchronized Object serviceCharge(Call call) {
        Booking b = currentBooking(call.session.user);
        if (b == null) return ParkServer.GSON.toJson(error(5, "订单状态已改变"));
        return newCharge(call.session.user, "service", b.id, SERVICE_FEE * 100, 0, call.get("channel"));
    }

    private Object couponCharge(Call call) {
        int fen = call.getInt("amount");
        if (fen <= 0) return ParkServer.GSON.toJson(error(1, "充值金额不正确"));
        return newCharge(call.session.user, "coupon", 0, fen, 0, call.get("channel"));
    }

    /** The payment service's word that a charge was paid. */
    private synchronized Object webhook(Call call) {
        Charge c = charges.get(call.get("id"));
        if (c == null) return error(1, "charge not found");
        if (c.paid) return ok();
        c.paid = true;
        switch (c.kind) {
            case "parking":
                for (Stay s : stays) if (s.id == c.target && !s.paid) settle(c.user, s, c.amount, c.couponAmount);
                break;
            case "service":
                for (Booking b : bookings) if (b.id == c.target) b.servicePaid = true;
                break;
            default:
                Coupon coupon = new Coupon();
                coupon.id = nextId();
                coupon.transferable = true;
                coupon.owner = c.user;
                coupon.amount = coupon.total = c.amount;
                coupon.created = now();
                coupon.name = "充值优惠券";
                coupons.add(coupon);
        }
        return ok();
    }

    // ---------------------------------------------------------------- coupons

    private synchronized Object couponAmount(Call call) {
        Map<String, Object> m = ok();
        m.put("couponAmount", couponTotal(call.session.user, call.get("licence_plate")));
        return m;
    }

    private synchronized Object allCoupons(Call call) {
        List<Object> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.owner != call.session.user || c.amount <= 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("licence_plate", c.plate);
            m.put("amount", c.amount);
            m.put("total_amount", c.amount);
            m.put("create_timestamp", c.transferable ? 0 : c.created);
            m.put("effect_timestamp", c.transferable ? 0 : c.created + 365 * 24 * 3600L);
            m.put("type", c.plate == null ? 0 : 1);
            m.put("status", 0);
            m.put("limit_times", 0);
            m.put("desc", c.name);
            list.add(m);
        }
        Map<String, Object> m = ok();
        m.put("coupons", list);
        return m;
    }

    /** Moves fen from the user's coupons to another user's, bound to a plate when one is given. */
    private synchronized Object mvCoupon(Call call) {
        User from = call.session.user;
        User to = server.users.get(call.get("mv_user"));
        int fen = call.getInt("amount");
        String plate = call.get("licence_plate");
        if (to == null) return error(1, "该手机号未注册");
        if (to == from) return error(1, "不能赠送自己");
        if (fen <= 0) return error(1, "赠送金额不正确");
        if (plate != null && !plate.isEmpty() && !isPlate(plate)) return error(1, "车牌号格式不正确");
        if (transferableTotal(from) < fen) return error(2, "优惠券余额不足");
        take(from, fen, c -> c.transferable);
        Coupon coupon = new Coupon();
        coupon.id = nextId();
        coupon.owner = to;
        coupon.plate = plate == null || plate.isEmpty() ? null : plate;
        coupon.amount = coupon.total = fen;
        coupon.created = now();
        coupon.name = "好友赠送优惠券";
        coupons.add(coupon);
        Gift g = new Gift();
        g.from = from;
        g.toMobile = to.mobile;
        g.plate = coupon.plate;
        g.amount = fen;
        g.time = now();
        gifts.add(g);
        return ok("赠送成功");
    }

    private synchronized Object shareRecord(Call call) {
        List<Object> list = new ArrayList<>();
        for (Gift g : gifts) {
            if (g.from != call.session.user) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", g.amount);
            m.put("user_mobile", g.toMobile);
            m.put("licence_plate", g.plate);
            m.put("create_timestamp", g.time);
            list.add(m);
        }
        Map<String, Object> m = ok();
        m.put("shareRecord", list);
        return m;
    }

    private synchronized Object couponParkRecord(Call call) {
        List<Object> list = new ArrayList<>();
        for (Deduction d : deductions) {
            if (d.user != call.session.user) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("licence_plate", d.stay.plate);
            m.put("begin", d.stay.begin);
            m.put("end", d.stay.end);
            m.put("propertyName", d.stay.park.name);
            m.put("amount", d.amount);
            m.put("create_timestamp", d.time);
            list.add(m);
        }
        Map<String, Object> m = ok();
        m.put("parkRecord", list);
        return m;
    }
}
