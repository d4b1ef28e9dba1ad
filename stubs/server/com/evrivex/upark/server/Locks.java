/* Part of the replacement for the app's back end: locks bound to users, their rentals and authorisations. */
package com.evrivex.upark.server;

import com.evrivex.upark.server.ParkServer.Call;
import com.evrivex.upark.server.ParkServer.User;
import com.evrivex.upark.server.Parking.Park;
import com.evrivex.upark.server.Parking.Space;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.evrivex.upark.server.ParkServer.error;
import static com.evrivex.upark.server.ParkServer.now;
import static com.evrivex.upark.server.ParkServer.ok;

/**
 * A user binds a park space's lock with the code printed on it ("MAC,name"), after which the space
 * is theirs: it can be rented out for a period and its lock granted to other users.
 */
class Locks {
    static class Grant {
        int id;
        User owner;
        User grantee;
        Space space;
    }

    static class Rental {
        int id;
        Space space;
        long begin;
        long end;
    }

    final Parking parking;
    final ParkServer server;
    final List<Grant> grants = new ArrayList<>();
    final List<Rental> rentals = new ArrayList<>();

    Locks(ParkServer server, Parking parking) {
        this.server = server;
        this.parking = parking;
        server.route("/terminal/userBindLock", true, this::bindLock);
        server.route("/terminal/userLock", true, this::userLocks);
        server.route("/terminal/letCommit", true, this::letCommit);
        server.route("/terminal/impowerList", true, this::impowerList);
        server.route("/terminal/impower", true, this::impower);
        server.route("/terminal/impowerCancel", true, this::impowerCancel);
    }

    Park parkOf(Space space) {
        for (Park p : parking.parks) if (p.spaces.contains(space)) return p;
        return null;
    }

    Space spaceByMac(String mac) {
        for (Park p : parking.parks) for (Space s : p.spaces) if (s.lock.lockmac.equalsIgnoreCase(mac)) return s;
        return null;
    }

    Space spaceByLock(int lockId) {
        for (Park p : parking.parks) for (Space s : p.spaces) if (s.lock.id == lockId) return s;
        return null;
    }

    /** A user's own space is bookable by others only while it is rented out. */
    synchronized boolean isPrivate(Space space) {
        if (space.owner == null) return false;
        for (Rental r : rentals) if (r.space == space && r.begin <= now() && now() < r.end) return false;
        return true;
    }

    synchronized boolean isGranted(Space space) {
        for (Grant g : grants) if (g.space == space) return true;
        return false;
    }

    Map<String, Object> userLockJson(Space space, String ownUser) {
        Park p = parkOf(space);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", space.lock.id);
        m.put("isAuth", ownUser == null && isGranted(space) ? 3 : 0);
        m.put("propertyName", p.name);
        m.put("spaceInfo", Parking.spaceJson(p, space));
        m.put("lockInfo", Parking.lockJson(p, space));
        if (ownUser != null) {
            m.put("ownUser", ownUser);
            m.put("propertyCharge", p.charge);
        }
        return m;
    }

    synchronized List<Object> ownLocks(User user) {
        List<Object> list = new ArrayList<>();
        for (Park p : parking.parks) for (Space s : p.spaces) if (s.owner == user) list.add(userLockJson(s, null));
        return list;
    }

    synchronized List<Object> grantedLocks(User user) {
        List<Object> list = new ArrayList<>();
        for (Grant g : grants) if (g.grantee == user) list.add(userLockJson(g.space, g.owner.mobile));
        return list;
    }

    private synchronized Object bindLock(Call call) {
        String key = call.get("lock_key");
        if (key == null || !key.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2},.*")) return error(1, "地锁编码格式不正确");
        Space space = spaceByMac(key.substring(0, 17));
        if (space == null) return error(2, "地锁不存在");
        if (space.owner == call.session.user) return error(3, "您已绑定该地锁");
        if (space.owner != null) return error(3, "该地锁已被绑定");
        space.owner = call.session.user;
        Park p = parkOf(space);
        Map<String, Object> m = ok("绑定成功");
        m.put("lockDetailEntity", Parking.lockJson(p, space));
        m.put("spaceInfo", Parking.spaceJson(p, space));
        return m;
    }

    private Object userLocks(Call call) {
        Map<String, Object> m = ok();
        m.put("userLockInfo", ownLocks(call.session.user));
        return m;
    }

    private synchronized Object letCommit(Call call) {
        Space space = null;
        for (Park p : parking.parks) for (Space s : p.spaces) if (s.id == call.getInt("parking_space_id")) space = s;
        if (space == null || space.owner != call.session.user) return error(1, "您没有这个车位");
        long begin = Long.parseLong(call.get("begin_timestamp")), end = Long.parseLong(call.get("end_timestamp"));
        if (end <= begin) return error(2, "结束时间必须晚于开始时间");
        if (end < now()) return error(2, "出租时间已过");
        for (Rental r : rentals) {
            if (r.space == space && begin < r.end && r.begin < end) return error(3, "该时段已出租");
        }
        Rental r = new Rental();
        r.id = parking.nextId();
        r.space = space;
        r.begin = begin;
        r.end = end;
        rentals.add(r);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", r.id);
        info.put("parking_space_id", space.id);
        info.put("begin_timestamp", begin);
        info.put("end_timestamp", end);
        Map<String, Object> m = ok("发布成功");
        m.put("rentInfo", info);
        return m;
    }

    private synchronized Object impowerList(Call call) {
        User user = call.session.user;
        List<Object> made = new ArrayList<>(), received = new ArrayList<>();
        for (Grant g : grants) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("lockName", g.space.lock.lockname);
            m.put("propertyName", parkOf(g.space).name);
            m.put("ownUser", g.owner.mobile);
            if (g.owner == user) {
                m.put("usersMobile", g.grantee.mobile);
                m.put("lockId", g.space.lock.id);
                made.add(m);
            } else if (g.grantee == user) {
                m.put("usersMobile", user.mobile);
                m.put("lock_id", g.space.lock.id);
                received.add(m);
            }
        }
        Map<String, Object> m = ok();
        m.put("impower", made);
        m.put("impowered", received);
        return m;
    }

    private synchronized Object impower(Call call) {
        User user = call.session.user;
        Space space = spaceByLock(call.getInt("lockId"));
        User grantee = server.users.get(call.get("mobile"));
        if (space == null || space.owner != user) return error(1, "您不是该地锁的主人");
        if (grantee == null) return error(2, "该手机号未注册");
        if (grantee == user) return error(2, "不能授权给自己");
        for (Grant g : grants) if (g.space == space && g.grantee == grantee) return error(3, "已授权给该用户");
        Grant g = new Grant();
        g.id = parking.nextId();
        g.owner = user;
        g.grantee = grantee;
        g.space = space;
        grants.add(g);
        Map<String, Object> m = ok("授权成功");
        m.put("id", g.id);
        m.put("usersMobile", grantee.mobile);
        m.put("lockId", space.lock.id);
        return m;
    }

    private synchronized Object impowerCancel(Call call) {
        for (Grant g : grants) {
            if (g.owner == call.session.user && g.space.lock.id == call.getInt("lockId")
                    && g.grantee.mobile.equals(call.get("mobile"))) {
                grants.remove(g);
                return ok("已取消授权");
            }
        }
        return error(1, "授权不存在");
    }
}
