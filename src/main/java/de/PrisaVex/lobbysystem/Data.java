/*
 * Holds the plugin's settings as static fields, which LobbySystem fills from config.yml and
 * extras.yml during enable, and five shared player lists. Fields read before that loading are
 * still null, zero or false.
 */
package de.PrisaVex.lobbysystem;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Data {

	public static String prefix;
	public static String noperm;
	public static String welt;
	public static String telname, telinv, telmat;
	public static String phmat;
	public static String spawnname, spawnmat;
    public static String w1n, w1m;
    public static String w2n, w2m;
    public static String w3n, w3m;
    public static String w4n, w4m;
    public static String w5n, w5m;
    public static String w6n, w6m;
    public static String w7n, w7m;
    public static String ename, einv, emat;
    public static String title, subtitle;
    public static String scorename, score1, score2, score3, score4, score5, score6, score7, score8, score9, score10;
    
    public static int telsubid, telanzahl, telslot, phsubid, eslot;
    
	public static boolean titleEnabled, spawnAtSpawn, scoreboardEnabled;

	/**
	 * Each list is final, so its contents can change but the list reference itself stays the same
	 * for as long as the class is loaded.
	 */
	public static final ArrayList<Player> build = new ArrayList<>();
	public static final ArrayList<Player> fly = new ArrayList<>();
	public static final ArrayList<Player> allplayers = new ArrayList<>();
	public static final ArrayList<Player> vipplayers = new ArrayList<>();
	public static final ArrayList<Player> noplayers = new ArrayList<>();

}
