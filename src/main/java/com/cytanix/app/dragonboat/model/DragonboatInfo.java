/*
 * A value built by one of two constructors, with no setters. The short constructor, for progress
 * messages, leaves all lists null; the long one also stores the seat and member lists. Several
 * getters return the same field under different names, so hasResult, isJoined, getKind and
 * hasMemberList always give the same answer.
 */
package com.cytanix.app.dragonboat.model;

import java.io.Serializable;
import java.util.List;

/**
 * One boat of a dragon boat race as a chat message carries it: the race (element) code, the award
 * level, the boat's rank and its 1-based seat, the round, and for a result also the 8 seats (leader
 * code and distance in hundredths of a metre) and the 16 members with their steps.
 */
public class DragonboatInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private long elementCode;
	private int award, rank, seat, stage;
	/**
	 * The lists are stored as passed, without copying, so later changes to them show through the
	 * getters.
	 */
	private List<Long> seatCodes, memberCodes;
	private List<Integer> seatScores, memberSteps;

	public DragonboatInfo(long elementCode, int award, int rank, int seat, int stage) {
		this.elementCode = elementCode;
		this.award = award;
		this.rank = rank;
		this.seat = seat;
		this.stage = stage;
	}

	public DragonboatInfo(long elementCode, int award, int rank, int seat, int stage, List<Long> seatCodes, List<Integer> seatScores, List<Long> memberCodes, List<Integer> memberSteps) {
		this(elementCode, award, rank, seat, stage);
		this.seatCodes = seatCodes;
		this.seatScores = seatScores;
		this.memberCodes = memberCodes;
		this.memberSteps = memberSteps;
	}

	public long getElementCode() {
		return elementCode;
	}

	public int getAward() {
		return award;
	}

	public int getAwardTotal() {
		return award;
	}

	/** The 0-based place of the boat, the lane of ScoreCalculator.scoreFor. */
	public int getAwardLevel() {
		// For example, rank 1 gives 0 and rank 3 gives 2.
		return rank - 1;
	}

	public int getSeat() {
		return seat;
	}

	public int getResultPosition() {
		return seat;
	}

	public int getStage() {
		return stage;
	}

	/** A result message carries the seats; a progress message does not. */
	public boolean hasMemberList() {
		// Only nullness of seatCodes is tested, so an empty list still counts as present.
		return seatCodes != null;
	}

	public boolean hasResult() {
		return seatCodes != null;
	}

	public boolean isJoined() {
		return seatCodes != null;
	}

	public boolean getKind() {
		return seatCodes != null;
	}

	public List<Long> getMemberCodes() {
		return seatCodes;
	}

	public List<Long> getResultCodes() {
		return seatCodes;
	}

	public List<Integer> getMemberValues() {
		return seatScores;
	}

	public List<Integer> getMemberScores() {
		return seatScores;
	}
}
