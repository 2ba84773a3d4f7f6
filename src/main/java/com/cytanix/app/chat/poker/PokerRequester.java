/*
 * Builds keyed CytanixMap requests for each poker action and submits them to the app's engine
 * loader, each with a callback that receives the reply. startGame, loadRound, joinGame,
 * fetchCards, playCard and endGame use callbacks in this package. These report the code to an
 * optional ResultCallback and, where cards come back, call onCardsReceived, showCards or
 * showDialog. showDialog decodes thirteen card bytes, opens a PokerDialog on the current activity
 * and attaches a PlayListener, so a submitted hand flows back through playCard. The class holds no
 * state; the room, player and chat data travel inside each callback object.
 */
package com.cytanix.app.chat.poker;

import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGame13;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatCommonData;

public class PokerRequester
{

    public PokerRequester()
    {
    }

    /**
     * When a start or load reply has no accounts array, the cards are refetched with no
     * ResultCallback, and FetchCardsCallback then shows the result. Otherwise the given cards go
     * straight to the dialog.
     */
    final void onCardsReceived(byte cards[], long roomId, long playerId, long accounts[], byte states[])
    {
        if(accounts == null)
        {
            fetchCards(roomId, playerId, null);
            return;
        } else
        {
            showCards(cards, roomId, playerId, accounts, states);
            return;
        }
    }

    /**
     * The reply goes only to the caller's EngineCallback, not to any handler in this package.
     */
    public void queryGameState(long roomId, long sessionId, EngineCallback enginecallback)
    {
        CytanixMap anyfishmap = new CytanixMap();
        anyfishmap.put(48, roomId);
        anyfishmap.put(0x800, sessionId);
        CytanixApp.getEngineLoader().submit(1, InsGame13.GAME_POKER_FIRST, anyfishmap, enginecallback);
    }

    public void startGame(long roomId, long sessionId, ResultCallback resultcallback)
    {
        CytanixMap anyfishmap = new CytanixMap();
        anyfishmap.put(0x800, sessionId);
        // Only the session id is sent; the room id stays in the StartGameCallback for use with the
        // reply.
        CytanixApp.getEngineLoader().submit(0, InsGame13.GAME_POKER_START, anyfishmap, new StartGameCallback(this, resultcallback, roomId));
    }

    public void loadRound(long roomId, long playerId, ResultCallback resultcallback, long sessionId)
    {
        CytanixMap anyfishmap = new CytanixMap();
        anyfishmap.put(48, roomId);
        anyfishmap.put(0x800, sessionId);
        CytanixApp.getEngineLoader().submit(0, InsGame13.GAME_POKER_CONTINUE, anyfishmap, new LoadRoundCallback(this, resultcallback, roomId));
    }

    public void joinGame(long roomId, long playerId, ResultCallback resultcallback, ChatCommonData chatcommondata)
    {
        CytanixMap anyfishmap = new CytanixMap();
        anyfishmap.put(48, roomId);
        anyfishmap.put(0x290, playerId);
        CytanixApp.getEngineLoader().submit(0, InsGame13.GAME_POKER_JOIN, anyfishmap, new JoinGameCallback(this, resultcallback, roomId, playerId, chatcommondata));
    }

    public void playCard(long roomId, long playerId, byte cards[], ResultCallback resultcallback)
    {
        CytanixMap anyfishmap = new CytanixMap();
        anyfishmap.put(48, roomId);
        anyfishmap.put(0x290, playerId);
        anyfishmap.put(651, cards);
        CytanixApp.getEngineLoader().submit(1, InsGame13.GAME_POKER_SET, anyfishmap, new PlayCardCallback(this, resultcallback));
    }

    public void showCards(byte cards[], long roomId, long playerId, long accounts[], byte states[])
    {
        showDialog(cards, roomId, playerId, accounts, states, null);
    }

    public void showDialog(byte cards[], long roomId, long playerId, long accounts[], byte states[], ChatCommonData chatcommondata)
    {
        // each card byte: low 2 bits suit, next 4 bits point
        int suits[] = new int[13];
        // Worked example: a card byte of 45 gives suit 45 & 3 = 1 and point (45 >> 2) & 0xf = 11.
        int points[] = new int[13];
        for(int i = 0; i < 13; i++)
        {
            suits[i] = cards[i] & 3;
            points[i] = (cards[i] >> 2) & 0xf;
        }

        // With no current activity, the decoded cards are dropped and no dialog opens.
        BaseActivity baseactivity = CytanixApp.getInstance().getCurrentActivity();
        if(baseactivity != null)
        {
            // cards must hold at least 14 bytes: the first 13 are decoded above, and cards[13] is
            // passed to the dialog unchanged.
            PokerDialog pokerdialog = new PokerDialog(baseactivity, suits, points, cards[13]);
            pokerdialog.showDialog();
            if(pokerdialog.updatePlayers(accounts, states))
                pokerdialog.showReturnState();
            pokerdialog.setCallback(new PlayListener(this, roomId, playerId, chatcommondata));
        }
    }

    /**
     * Like queryGameState, this sends its reply only to the caller's EngineCallback.
     */
    public void queryPlayerCards(long roomId, long playerId, EngineCallback enginecallback)
    {
        CytanixMap anyfishmap = new CytanixMap();
        anyfishmap.put(48, roomId);
        anyfishmap.put(0x290, playerId);
        CytanixApp.getEngineLoader().submit(1, InsGame13.GAME_POKER_INFO, anyfishmap, enginecallback);
    }

    public void fetchCards(long roomId, long playerId, ResultCallback resultcallback)
    {
        CytanixMap anyfishmap = new CytanixMap();
        anyfishmap.put(48, roomId);
        anyfishmap.put(0x290, playerId);
        CytanixApp.getEngineLoader().submit(0, InsGame13.GAME_POKER_GET, anyfishmap, new FetchCardsCallback(this, resultcallback, roomId, playerId));
    }

    public void endGame(long roomId, long sessionId, ResultCallback resultcallback)
    {
        CytanixMap anyfishmap = new CytanixMap();
        anyfishmap.put(48, roomId);
        // A zero sessionId leaves key 0x800 out of the request entirely rather than sending 0.
        if(sessionId != 0L)
            anyfishmap.put(0x800, sessionId);
        CytanixApp.getEngineLoader().submit(0, InsGame13.GAME_POKER_FINAL, anyfishmap, new EndGameCallback(this, resultcallback));
    }
}
